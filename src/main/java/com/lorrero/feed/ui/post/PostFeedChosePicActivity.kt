/*
 * Lets the user pick images or a video for a new post, starting from a saved draft when one
 * exists. onCreate loads the draft by the id in the intent, rebuilds FilterMediaBeans from its
 * saved media and preselects them, then shows an album tab and, on API 21 or later, a camera tab
 * in a pager that cannot be swiped. onResult receives the picks, merges them with earlier edit and
 * crop parameters, and passes the draft entity on to the question page, the filter page or the
 * video trim page. Two LiveDataBus events close the screen.
 */
package com.lorrero.feed.ui.post

import android.os.Build
import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import app.event.PostEvent
import app.event.RefreshEvent
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.ui.post.filter.convert2SaveMediaList
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.picture.lib.PictureBaseActivityV2
import com.lorrero.picture.lib.PictureSelectorFragment
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.entity.LocalMedia
import java.util.Arrays

/**
 * <pre>
 * @Desc 发帖选择图片界面
 * </pre>
 */
class PostFeedChosePicActivity : PictureBaseActivityV2() {

    /**
     * Stays 0 when the intent carries no "post_feed_save_id" extra.
     */
    var feed_save_id: Long = 0
    /**
     * The album fragment is always added first, which is why onResult reads its selection and crop
     * map from index 0.
     */
    private val fragmentList: MutableList<Pair<String, out Fragment>> = ArrayList()

    //存储上一次图像裁剪参数
    var mFilterPicList = mutableListOf<FilterPicHelper.FilterMediaBean>()

    /**
     * Assigned in onCreate, either from the stored draft or as a new image-type entity, before
     * anything else reads it.
     */
    private lateinit var saveFeedParam: SaveFeedEntity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_feed_chose_pic)
        setStatusBarColor(R.color.color_FFFFFF)

        feed_save_id = intent.getLongExtra("post_feed_save_id", 0)
        val saveParam = SavePostFeedDao().getSaveFeedParam(feed_save_id)

        // No draft stored under this id, so start an empty one set up for images.
        if (saveParam == null) {
            saveFeedParam = SaveFeedEntity()
            saveFeedParam.add_media_type = PictureMimeType.ofImage()
        } else {
            saveFeedParam = saveParam
        }

        val chose_pic_fragment = PostFeedChosePicFragment()

        // Each saved media entry becomes a FilterMediaBean built from its video cover path and
        // filled from the saved bean; these are reused in onResult when the same path is picked
        // again.
        for (bean in saveFeedParam.savePostMediaBeanList) {
            val filterBean = FilterPicHelper.FilterMediaBean(bean.videoCoverPath)
            filterBean.fillInSaveMediaBean(bean)
            mFilterPicList.add(filterBean)
        }
        val localMediaList = mutableListOf<LocalMedia>()
        mFilterPicList.forEach {
            localMediaList.add(it.mLocalMedia)
        }


        // Hands the earlier crop parameters to the album fragment so saved crops show again.
        chose_pic_fragment.creatSavedCropViewByCropParam(mFilterPicList)
        //设置已选照片真实显示
        setSelectionMedias(localMediaList)
        //设置配置信息
        val bundle = Bundle()
        bundle.putParcelable(PictureSelectorFragment.CONFIG_PARAM, config)
        chose_pic_fragment.arguments = bundle
        chose_pic_fragment.setPicSeletorInter(this)
        fragmentList.clear()
        fragmentList.add(Pair<String, Fragment>("相册", chose_pic_fragment))
        // On lower API levels the camera tab is left out, so fragmentList has one entry instead of
        // two.
        if (Build.VERSION.SDK_INT >= 21) {
            val camera_fragment = PostFeedCameraFragment()
            camera_fragment.picSeletorInter = this
            fragmentList.add(Pair<String, Fragment>("拍照", camera_fragment))
        }

        val mPagerAdapter = ViewPageDefaultPagerAdapter(supportFragmentManager, fragmentList)
        findViewById<DisableScrollViewPager>(R.id.viewPager_post_feed_pic).adapter = mPagerAdapter
        // Swiping is off, so pages change only through the tab layout bound below.
        findViewById<DisableScrollViewPager>(R.id.viewPager_post_feed_pic).setPagingEnabled(false)
        findViewById<DisableScrollViewPager>(R.id.viewPager_post_feed_pic).setCurrentItem(0)
        // Existing tabs are cleared before the pager is attached, so tabs come only from the
        // adapter's pages.
        findViewById<CustomXTabLayout>(R.id.xtablayout_post_feed_pic).removeAllTabs()
        findViewById<CustomXTabLayout>(R.id.xtablayout_post_feed_pic).setupWithViewPager(findViewById<DisableScrollViewPager>(R.id.viewPager_post_feed_pic))
        initLiveData()
    }

    /**
     * 订阅LiveData事件
     */
    private fun initLiveData() {
        LiveDataBus.observeOwner(this, "close_post_feed_edit_pic_page", RefreshEvent::class.java, object : BaseLiveObserver<RefreshEvent>(){
            override fun onEventReceived(event: RefreshEvent) {
                closeActivity();
            }
        })
        LiveDataBus.observeOwner(this, "updata_article_draft_list", PostEvent::class.java, object : BaseLiveObserver<PostEvent>(){
            override fun onEventReceived(event: PostEvent) {
                closeActivity();
            }
        })
    }

    /**
     * Both branches store the same id, image type and media list on saveParam and differ only in
     * where the user goes next.
     */
    fun onImageResultGo(saveParam: SaveFeedEntity, filterMediaBeanList: List<FilterPicHelper.FilterMediaBean?>) {
        if (saveParam.postFeedType == FeedType.QUESTION_TYPE.tag) { //回答问题

            saveParam.saveid = feed_save_id
            saveParam.add_media_type = PictureMimeType.ofImage()
            saveParam.savePostMediaBeanList = convert2SaveMediaList(filterMediaBeanList, feed_save_id)
            PostFeedHelper().goToPostQuestionPage(saveFeedParam, this)

        } else {

            saveParam.saveid = feed_save_id
            saveParam.add_media_type = PictureMimeType.ofImage()
            saveParam.savePostMediaBeanList = convert2SaveMediaList(filterMediaBeanList, feed_save_id)
            PostFeedHelper().gotoFilterPicActivity(saveFeedParam, this)

        }

    }

    /**
     * A null or empty result does nothing, and the dialogs stay open in that case.
     */
    override fun onResult(result: List<LocalMedia>?) {
        result ?: return
        if (!result.isEmpty()) {
            val images = ArrayList<LocalMedia>()
            // The type of the last item decides the path: image picks go through the crop and
            // filter merge, anything else is treated as a single video.
            if (result.last().mimeType == PictureMimeType.ofImage()) {
                var resultImages: List<LocalMedia> = result

                // A lone camera shot is used by itself. When several items come back and the last
                // is from the camera, the album fragment's current selection plus that shot is
                // used instead, e.g. album A and B with camera shot C gives [A, B, C]. Otherwise
                // the result list is used as it is.
                if (result.size == 1 && result.last().isFromCamera) {

                    images.add(result.last())
                    resultImages = images
                } else {
                    if (result.last().isFromCamera) {
                        images.addAll((fragmentList[0].second as PostFeedChosePicFragment).pictureSelectorView?.selectedImages
                                ?: mutableListOf())
                        images.add(result.last())
                        resultImages = images
                    }
                }

                val filterMediaBeanList = mutableListOf<FilterPicHelper.FilterMediaBean>()
                val cropViewHashMap = (fragmentList[0].second as PostFeedChosePicFragment).imgCropParamMap
                for (imageLocal in resultImages) {
                    // Cleared on every image before it is passed on.
                    imageLocal.isFromCamera = false

                    val cropParamHolder = cropViewHashMap[imageLocal.path]

                    var filterBean = FilterPicHelper.FilterMediaBean(imageLocal)
                    //如果是上次存过的编辑参数
                    for(cachedBean in mFilterPicList){
                        if(cachedBean.mLocalMedia.path==imageLocal.path){
                            filterBean = cachedBean
                            break
                        }
                    }

                    filterBean.mLocalMedia = imageLocal
                    // The crop parameter is replaced only when the album fragment holds a crop for
                    // this path; otherwise the bean keeps its cached or default crop.
                    cropParamHolder?.getCropParam()?.let {
                        filterBean.mCropPicParam = it
                    }
                    filterMediaBeanList.add(filterBean)
                }
                onImageResultGo(saveFeedParam, filterMediaBeanList)
            } else {

                // Only the last item is used for a video, even if more were returned.
                val filterMediaBean = FilterPicHelper.FilterMediaBean(result.last())
                onVideoResultGo(saveFeedParam, Arrays.asList(filterMediaBean))
            }

            dismissDialog()
            dismissCompressDialog()

        }
    }

    /**
     * Unlike the image path, the saved media list gets the entity's own saveid, and the post type
     * is switched to video before the trim page opens.
     */
    fun onVideoResultGo(saveParam: SaveFeedEntity, filterMediaBeanList: List<FilterPicHelper.FilterMediaBean>) {
        saveParam.setSavePostMediaBeanList(convert2SaveMediaList(filterMediaBeanList, saveParam.saveid))
        saveParam.setAdd_media_type(PictureMimeType.ofVideo())
        saveParam.setPostFeedType(FeedType.VIDEO_TYPE.getTag())
        PostFeedHelper().goToTrimVideoPage(saveFeedParam, 3000L, 60000L, this)
    }
}
