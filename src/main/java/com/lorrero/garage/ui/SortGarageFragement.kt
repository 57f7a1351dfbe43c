/*
 * Shows a garage list, passed in as a JSON argument, in a vertical RecyclerView whose rows can be
 * reordered by dragging, and lets callers read back the current order. On lazy load it parses the
 * argument, builds a SortGarageAdapter, and wires the adapter's drag helper to an ItemTouchHelper
 * through mOnStartDragListener before filling in the data. getCurrentGrageList reads whatever
 * order the adapter holds at that moment.
 */
package com.lorrero.garage.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.garage.GarageBean
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.recyclerview.sort.SortRecyclerViewHolderHelper
import com.lorrero.garage.R

class SortGarageFragement : BaseLazyFragment() {
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var sortGarageAdapter: SortGarageAdapter? = null

    /**
     * Passes a drag start from a row to mItemTouchHelper; a drag requested before lazyLoad creates
     * the helper is ignored.
     */
    private val mOnStartDragListener: SortRecyclerViewHolderHelper.OnStartDragListener =
        object : SortRecyclerViewHolderHelper.OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                if (null != mItemTouchHelper) {
                    mItemTouchHelper!!.startDrag(viewHolder)
                }
            }
        }

    override fun setContentView() = R.layout.fragment_sort_garage_layout

    /**
     * Copies the adapter's data into a new list, keeping only GarageBean entries, so the result
     * follows the user's drag order; it is empty while the adapter has not been built.
     */
    fun getCurrentGrageList(): List<GarageBean> {
        return ArrayList<GarageBean>().apply {
            (sortGarageAdapter?.data ?: ArrayList()).forEach{ if(it is GarageBean) add(it) }
        }
    }

    override fun lazyLoad() {
        val garageJsonStr = arguments?.getString(GARAGE_LIST_JSON_KEY) ?: ""
        val list = JsonUtil.jsonStr2InstanceList(garageJsonStr,GarageBean::class.java)

        view.findViewById<RecyclerView>(R.id.recyclerview_sort_garage).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val adapter = SortGarageAdapter.Builder(context)
            .addItemType(GarageBean::class.java, SortGarageViewHolderFactory())
            .setShowFootView(false)
            .setBottomFootHeight(0)
            .build() as SortGarageAdapter
        sortGarageAdapter = adapter

        view.findViewById<RecyclerView>(R.id.recyclerview_sort_garage).adapter = adapter
        //设置Adpter的操作回调
        adapter.dragHelper.setMDragListener(mOnStartDragListener)
        //设置Callback
        val callback = SortRecyclerViewHolderHelper.MyItemTouchHelperCallback(adapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(view.findViewById<RecyclerView>(R.id.recyclerview_sort_garage))

        // The data is set last, after the adapter and touch helper are attached to the
        // RecyclerView.
        sortGarageAdapter?.resetData(list.toTypedArray())
    }

    /**
     * Creates a SortGarageVH for each GarageBean row registered in lazyLoad.
     */
    class SortGarageViewHolderFactory : CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(
            parent: ViewGroup,
            layoutInflater: LayoutInflater
        ): CommonViewHolder<*> {
            return SortGarageAdapter.SortGarageVH(parent, layoutInflater)
        }
    }

    companion object {
        /**
         * Argument key whose value lazyLoad parses as a JSON list of GarageBean.
         */
        const val GARAGE_LIST_JSON_KEY = "garage_list_json"
    }
}
