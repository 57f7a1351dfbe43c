/*
 * Fetches home channel groups, series and the channel list with its categories from ConfigApi, and
 * keeps the channel list in a local table through SaveHomeChannelDao. loadChannels zips two
 * requests, fills each channel's categories from the second response, and then rewrites the table
 * through saveChannels. That rewrite happens before the result moves to the main thread. An
 * existing table order and selection are kept, while channels the table has not seen go to the
 * front as selected. Every read and write of channels is filtered through isVersionInRange, which
 * compares a fixed app version string against each channel's min/max bounds.
 */
package com.lorrero.feed.presenter.channel

import app.callback.HomeChannelCallback
import app.feed.api.ConfigApi
import observer.ResultObserver
import com.lorrero.base.db.bean.SaveHomeChannelBean
import com.lorrero.base.entity.tag.HomeChannelBean
import com.lorrero.base.entity.tag.HomeChannelCategoryBean
import com.lorrero.base.module.db.dao.SaveHomeChannelDao
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.StringUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.bean.HomeChannelGroupResponse
import com.lorrero.feed.bean.HomeChannelSeriesRespose
import io.reactivex.Observable
import kotlin.Pair
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeChannelPresenter constructor(private var view: HomeChannelCallback?) : BasePresenterImpl() {

    private var channelService: ConfigApi
    private var channelDao: SaveHomeChannelDao

    init {
        channelService = LorreroWxApiRepo()
            .create(ConfigApi::class.java)
        channelDao = SaveHomeChannelDao()
    }

    override fun onDetch() {
        super.onDetch()
    }

    /**
     * A null data payload becomes an empty list. There is no onError override, so failures get
     * only ResultObserver's default handling and the view is not called.
     */
    fun loadGroups(key: String) {
        addTask(
            channelService
                .getHomeChannelGroup(key)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<HomeChannelGroupResponse>>() {
                    override fun onNext(t: Base<HomeChannelGroupResponse>) {
                        view?.onChannelGroupsLoaded(t.data?.groups ?: ArrayList())
                    }
                })
        )
    }

    fun loadSeries(specifiedUrl: String) {
        addTask(
            channelService
                .getHomeChannelSeries(specifiedUrl)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<HomeChannelSeriesRespose>>() {
                    override fun onNext(t: Base<HomeChannelSeriesRespose>) {
                        // A null payload again gives the view an empty list rather than no
                        // callback.
                        view?.onChannelSeriesLoaded(t.data?.car_series ?: ArrayList())
                    }
                })
        )
    }

    /**
     * zip emits only after both requests have emitted and pairs them one to one. A failure in
     * either request ends the chain in onError, where the view is not notified.
     */
    fun loadChannels() {
        addTask(
            Observable.zip(
                channelService.getHomeChannelList(), channelService.getModifyCategory()
            ) { base, base2 -> mergeCategories(this, base, base2) }
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<MutableList<HomeChannelBean>>() {
                    override fun onNext(t: MutableList<HomeChannelBean>) {
                        view?.onHomeChannelsLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        )
    }

    /**
     * Saves the channel into db
     * @param homeChannelBean the channel to save
     * @param isSelect whether the channel is selected
     */
    fun saveChannel(homeChannelBean: HomeChannelBean, isSelect: Boolean) {
        // Writes one channel row with the given selection flag, synchronously on the calling
        // thread.
        val channel = SaveHomeChannelBean()
        channel.fillHomeChannel(homeChannelBean, isSelect)
        this.channelDao.saveHomeChannel(channel)
    }

    /**
     * Returns two lists built from the stored rows. Index 0 holds channels that are selected or
     * pinned, and index 1 holds the rest, both in the table's order.
     */
    fun splitChannels(): Array<List<HomeChannelBean>> {
        // A null result from the table still yields two empty lists, so callers can always index 0
        // and 1.
        val allChannel = this.channelDao.getAllChannel() ?: return arrayOf(ArrayList(), ArrayList())

        val selectedChannels = ArrayList<HomeChannelBean>()
        val otherChannels = ArrayList<HomeChannelBean>()

        allChannel.forEach { channel ->
            val appVer = channel.app_ver_min
            val maxVer = channel.app_ver_max
            // Rows outside the app's version range go into neither list.
            if (!isVersionInRange(appVer, maxVer)) {
                return@forEach
            }
            if (!channel.isSelect && !channel.pinned) {
                otherChannels.add(channel.convert2HomeChannel())
            } else
                selectedChannels.add(channel.convert2HomeChannel())
        }
        return arrayOf(selectedChannels, otherChannels)
    }

    private fun mergeCategories(homeChannelPresenter : HomeChannelPresenter, t1: Base<*>, t2: Base<*>): MutableList<HomeChannelBean> {
        val dataJson = JsonUtil.instance2JsonElement(t2.data)
        val jsonObject = dataJson.asJsonObject
        // The first response's data is cast to a channel list without any check.
        val homeChannels = t1.data as MutableList<HomeChannelBean>

        for (channel in homeChannels) {
            // Each channel's topics_k is used as a key into the second response's JSON object, and
            // the string stored there is parsed into that channel's category list.
            channel.categoryList = JsonUtil.jsonStr2InstanceList(
                JsonUtil.getStringValue(jsonObject, channel.topic_tag_category?.topics_k),
                HomeChannelCategoryBean::class.java
            )
        }
        return homeChannelPresenter.saveChannels(homeChannels)
    }

    /**
     * Returns the server list with out-of-range channels removed and in server order, while the
     * table receives the reordered list.
     */
    private fun saveChannels(originalHomeChannelList: MutableList<HomeChannelBean>): MutableList<HomeChannelBean> {
        var sortedChannelList: MutableList<SortedChannel>
        val iterator = originalHomeChannelList.iterator()

        val originalChannels = channelDao.getAllChannel()
        if (!originalChannels.isNullOrEmpty()) {
            // The table is emptied first, and every kept channel is written back below in sorted
            // order.
            channelDao.deleteAllHomeChannel()
            sortedChannelList = ArrayList()
            while (iterator.hasNext()) {
                val remoteChannel = iterator.next()

                // Sort: Keeps the indexes consist with the db, if in db then uses the db index, else add it to the beginning of the list
                val index = findChannelIndex(originalChannels, remoteChannel.id_str)
                if (!isVersionInRange(remoteChannel.app_ver_min, remoteChannel.app_ver_max)) {
                    // Removing through the iterator also drops the channel from the returned list.
                    iterator.remove()
                    continue
                }

                if (index == null) {
                    // A channel the table has not seen goes to the front with sortIndex 0 and is
                    // marked selected.
                    sortedChannelList.add(0, SortedChannel(remoteChannel, 0, true))
                    continue
                }

                // The user's stored selection is kept for channels that already exist.
                val selected = index.first.isSelect
                if (sortedChannelList.isEmpty()) {
                    sortedChannelList.add(SortedChannel(remoteChannel, index.second, selected))
                } else if (sortedChannelList.last().sortIndex < index.second) {
                    sortedChannelList.add(SortedChannel(remoteChannel, index.second, selected))
                } else {
                    // Inserts before the first entry with a larger sortIndex, and appends when
                    // none is larger. For example, with stored order A,B,C and server order C,X,A:
                    // C gives [C(2)]; X is new, giving [X(0),C(2)]; A(0) is not greater than 2,
                    // and the first entry larger than 0 is C, giving [X(0),A(0),C(2)].
                    var idx = -1
                    sortedChannelList.forEachIndexed { i, channel ->
                        if (index.second >= channel.sortIndex || idx != -1) return@forEachIndexed
                        idx = i
                    }
                    if (idx == -1) {
                        sortedChannelList.add(SortedChannel(remoteChannel, index.second, selected))
                    } else
                        sortedChannelList.add(idx, SortedChannel(remoteChannel, index.second, selected))
                }
            }
            // Rows are saved in list order, and findChannelIndex reads that order back as each
            // channel's index on the next merge.
            sortedChannelList.forEach { sortedChannel ->
                val channel = SaveHomeChannelBean()
                channel.fillHomeChannel(sortedChannel.bean, sortedChannel.selected)
                channelDao.saveHomeChannel(channel)
            }
        } else {
            // When the table is empty or null, all in-range channels are stored as selected, in
            // server order.
            originalHomeChannelList.removeAll { channel ->
                !isVersionInRange(channel.app_ver_min, channel.app_ver_max)
            }
            // All selected by default
            channelDao.saveHomeChannelList(originalHomeChannelList.filter { channel ->
                isVersionInRange(channel.app_ver_min, channel.app_ver_max)
            }.map { channel ->
                val saveHomeChannelBean = SaveHomeChannelBean()
                saveHomeChannelBean.fillHomeChannel( channel, true)
                saveHomeChannelBean
            }.toMutableList())
        }

        return originalHomeChannelList
    }

    /**
     * @return the db channel and its index if found, otherwise null
     */
    private fun findChannelIndex(list: List<SaveHomeChannelBean>?, idStr: String): Pair<SaveHomeChannelBean, Int>? {
        // The returned index is the row's position in the list as getAllChannel returned it.
        if (list == null) return null
        var i = 0
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (it.id_str == idStr) return Pair(it, i)
            i++
        }
        return null
    }

    /**
     * Pairs a server channel with its stored position (0 for new ones) and the selection flag to
     * write back.
     */
    class SortedChannel(val bean: HomeChannelBean, val sortIndex: Int, val selected: Boolean)

    /**
     * Left-pads with zeros up to maxCodeLength, so "7" with length 3 becomes "007"; longer strings
     * are returned unchanged.
     */
    private fun padVersionCode(indexCodeStr : String, maxCodeLength : Int) : String {
        val sb = StringBuilder()
        sb.append(indexCodeStr)

        val length = indexCodeStr.length
        if (length < maxCodeLength) {
            val padLength = maxCodeLength - length
            for (i in 0 until padLength) {
                sb.insert(0, "0")
            }
        }
        return sb.toString()
    }

    private fun versionPartAt(verCodeArray : List<String>, index : Int) : String {
        // A missing part counts as "0", so a version with fewer parts compares as if it ended in
        // zeros.
        return if (verCodeArray.size > index && index >= 0) verCodeArray[index] else "0"
    }

    /**
     * checks if the min max version meet my version
     */
    private fun isVersionInRange(minVer : String, maxVer : String) : Boolean {
        var myVerCodeSb = StringBuilder()
        var minVerCodeSb = StringBuilder()
        var maxVerCodeSb = StringBuilder()

        // my version
        val myVer = "3.6.1.07"
        val verCodeArray = myVer.split(".")

        val minVerCodeArray = minVer.split(".")
        val maxVerCodeArray = maxVer.split(".")

        val minVerCodeSize = minVerCodeArray.size

        // Only as many parts are compared as the longer of min and max has; further parts of the
        // app's own version are ignored.
        var loopCount = if (minVerCodeSize > 0) minVerCodeArray.size else 0
        loopCount = if (maxVerCodeArray.size > loopCount) maxVerCodeArray.size else loopCount

        // each part is left-padded with zeros to a common length and appended
        for (i in 0 until loopCount) {
            val indexVer = versionPartAt(verCodeArray, i)
            val minCodeVer = versionPartAt(minVerCodeArray, i)
            val maxCodeVer = versionPartAt(maxVerCodeArray, i)
            // The width starts from the app part's length. The min part's length replaces it when
            // longer than the app part, and the max part's length replaces it when longer than the
            // min part.
            var maxCodeLength = if (indexVer.length > 0) indexVer.length else 0
            maxCodeLength = if (minCodeVer.length > indexVer.length) minCodeVer.length else maxCodeLength
            maxCodeLength = if (maxCodeVer.length > minCodeVer.length) maxCodeVer.length else maxCodeLength

            myVerCodeSb.append(padVersionCode(indexVer, maxCodeLength))
            minVerCodeSb.append(padVersionCode(minCodeVer, maxCodeLength))
            maxVerCodeSb.append(padVersionCode(maxCodeVer, maxCodeLength))
        }

        val myVerCode = myVerCodeSb.toString()
        val minVerCode = minVerCodeSb.toString()
        val maxVerCode = maxVerCodeSb.toString()

        // With min "3.6.0" and max "3.7", three parts are compared: app 3|6|1 gives 361, min 3|6|0
        // gives 360, max 3|7|0 gives 370. Since 361 is in 360..370, the channel is kept.
        if (StringUtils.isNumeric(myVerCode)
            && StringUtils.isNumeric(minVerCode)
            && StringUtils.isNumeric(maxVerCode)
            && myVerCode.toLong() in minVerCode.toLong()..maxVerCode.toLong()) {
            return true
        }
        return false
    }
}
