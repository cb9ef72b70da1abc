/*
 * Holds the visit order list. loadData fetches a page through the repository and forwards the
 * response to the view through liveEvent, and clicking an item opens its detail by id.
 * timingRefresh redraws only the rows on screen. The adapter is built from data, and timingRefresh
 * indexes data by the adapter's item positions, so the two must describe the same rows.
 */
package com.taldabex.property.revisit.viewmodel

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.adapter.BaseAdapter
import com.taldabex.property.revisit.R
import com.taldabex.property.revisit.adapter.RvOrderListAdapter
import com.taldabex.property.revisit.bean.RvOrderBean
import com.taldabex.property.revisit.repository.RvOrderListRepository
import com.taldabex.property.revisit.request.ReqVisitPage
import frame.core.base.binding.NavigationEvent
import frame.core.common.router.PageNavigator

class RvOrderListViewModel : BaseViewModel<RvOrderListRepository>() {
    var data = ArrayList<RvOrderBean>()
    val mAdapter = RvOrderListAdapter(data)
    /**
     * Taken from the adapter's RecyclerView on the first timingRefresh and reused after that.
     */
    private var layoutManager: LinearLayoutManager? = null
    override fun cleared() {
        super.cleared()
    }

    fun loadData(req: ReqVisitPage) {
        showLoading()
        repository.postVisitPage(req, {
            showContent()
            // The response is forwarded unchanged as NavigationEvent(7, it).
            liveEvent.value = NavigationEvent(7, it)
        })
    }

    init {
        // Registered at construction, so clicks work as soon as the adapter is attached; only the
        // item's id is passed on.
        mAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<RvOrderBean> {
            override fun onItemClick(itemInfo: RvOrderBean, index: Int) {
                PageNavigator.toRvOrderDetail(itemInfo.id)
            }
        })
    }

    //局部刷新
    fun timingRefresh() {
        // Does nothing while the adapter holds no rows.
        if (mAdapter?.data?.size!! > 0) {
            if (layoutManager == null) {
                layoutManager = mAdapter?.recyclerView?.layoutManager as LinearLayoutManager
            }
            val firstVisible = layoutManager?.findFirstVisibleItemPosition()
            val lastVisible = layoutManager?.findLastVisibleItemPosition()
            // LinearLayoutManager returns -1 (NO_POSITION) when no item is laid out, so the loop
            // is skipped then.
            if ((firstVisible ?: -1) >= 0 && (lastVisible ?: -1) >= 0) {
                lastVisible?.let {
                    // Each visible position is visited; for example, rows 3 to 7 give five
                    // lookups, and a position without a view yields null views for setView.
                    for (i in firstVisible!!..lastVisible) {
                        val v = layoutManager?.findViewByPosition(i)
                        // Positions beyond the end of data are skipped.
                        if (i < data.size) {
                            data[i].let {
                                val llTimeOut = v?.findViewById<LinearLayout>(R.id.qd_ll)
                                val llText = v?.findViewById<LinearLayout>(R.id.qd_ll_time_out)
                                val tvTimeOut = v?.findViewById<TextView>(R.id.tv_time_out)
                                val tvNoTimeOut = v?.findViewById<TextView>(R.id.tv_no_time_out)
                                // The four views are rebound straight from the row's bean, without
                                // notifying the adapter, so only the visible rows change.
                                mAdapter.setView(it, llTimeOut, llText, tvTimeOut, tvNoTimeOut)
                            }

                        }
                    }
                }
            }
        }
    }
}
