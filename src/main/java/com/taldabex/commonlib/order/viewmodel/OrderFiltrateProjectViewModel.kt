/*
 * Drives a community picker screen. It loads communities from the repository, sorts them by
 * firstPinyin and re-checks earlier picks. The user can then check rows in the full list or in a
 * search result list. The full list lives in sourceList behind adapter, and search matches go into
 * filter behind secondAdapter; both hold the same row objects, so a check made in either list
 * shows in the other. METER allows one pick, a non-empty selectedCommunityId allows one pick
 * without saving, and any other state allows many picks. Call init first, then
 * initItemClickListeners and loadCommunities once the adapters are set; onBtnClick publishes the
 * result on LiveBus and navigates back.
 */
package com.taldabex.commonlib.order.viewmodel

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.taldabex.base.livebus.LiveBus
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.adapter.BaseDataBindingAdapter
import com.taldabex.commonlib.order.adapter.OrderFiltrateProjectAdapter
import com.taldabex.commonlib.order.bean.OrderCommunityBean
import com.taldabex.qdui.widget.stickydecoration.QDStickyDecoration
import com.taldabex.base.bindCommand.BindingCommand
import frame.core.base.binding.NavigationEvent
import common.base.ui.util.TextWatcherFactory
import app.shared.common.order.model.ModuleType
import platform.core.common.order.repository.ProjectRepository
import app.shared.common.order.helper.FilterCacheManager

class OrderFiltrateProjectViewModel : BaseViewModel<ProjectRepository>() {
    /**
     * ModuleType.METER makes both lists single-select and sends the confirm result on the meter
     * bus key.
     */
    var moduleType:ModuleType? = null
    var menuId:String = ""
    /**
     * When non-empty, taps pick exactly one row, nothing is saved to FilterCacheManager, and
     * confirm sends the checked row on the maintenance key.
     */
    var selectedCommunityId:String? = null
    /**
     * True while the search result list is shown; doSearchData sets it and showSourceData clears
     * it.
     */
    var searchMatched = ObservableField(false)
    val searchStatus = ObservableField(false)
    val etContent = ObservableField("")
    var searchKey = ""
    val showSearchClear = ObservableField(false)
    val sourceList = mutableListOf<OrderCommunityBean>()
    /**
     * Search matches; these are the same row objects as in sourceList, not copies.
     */
    val filter = mutableListOf<OrderCommunityBean>()
    /**
     * Community ids saved for this moduleType; rows whose id is in it are checked again after each
     * load.
     */
    var selectList = arrayListOf<String>()
    /**
     * 0 when the last load returned rows, 1 when it returned none or a result that is not a list.
     */
    var emptyLiveData = MutableLiveData<Int>(0)

    /**
     * Confirm action: folds search rows back into sourceList, collects the ids of checked rows,
     * then publishes on one of three LiveBus keys and navigates back.
     */
    var onBtnClick: BindingCommand<*> = BindingCommand<View> {
        val merged = mutableListOf<OrderCommunityBean>()
        val idList = arrayListOf<String>()
        sourceList.forEach { source ->
            var selectedItem = source// 默认保留原数据
            // Each source row ends up replaced by the last filter row with the same non-null name.
            filter.forEach { filtered ->
                if (filtered.name != null && filtered.name == source.name) {
                    selectedItem = filtered// 替换为过滤后的新数据
                }
            }
            merged.add(selectedItem)
        }
        sourceList.clear()
        sourceList.addAll(merged)
        // Ends up as the last checked row in list order, or null when no row is checked.
        var bean:OrderCommunityBean? = null
        sourceList.forEach {
            if (it.check){
                idList.add("${it.communityId}")
                bean = it
            }
        }
        // METER is single-select. With nothing checked, the first adapter row is sent; with no
        // rows, none is. Throws if the adapter is null.
        if (moduleType == ModuleType.METER){
            // 未选中时默认取第一个项目
            if (bean ==null && adapter!!.mList.isNotEmpty()) {
                bean = adapter!!.mList[0]
                idList.add("${bean!!.communityId}")
            }
            FilterCacheManager.FiltrateHelper.saveSelectedProjects(idList,moduleType)
            LiveBus.getInstance().with("key_live_bus_filtrate_meter_project",OrderCommunityBean::class.java).setValue(bean)
        }else if (selectedCommunityId.isNullOrEmpty())  {
            FilterCacheManager.FiltrateHelper.saveSelectedProjects(idList,moduleType)
            LiveBus.getInstance().with("key_live_bus_filtrate_project",ArrayList::class.java)
                .setValue(idList)
        }else{
            // Single-pick mode saves nothing and posts the last checked row, which may be null.
            LiveBus.getInstance()
                .with("key_live_bus_filtrate_maintenance_project",OrderCommunityBean::class.java).setValue(bean)
        }
        backEvent.setValue(NavigationEvent(2))
    }
    /**
     * Only records the key and toggles the clear button; doSearchData must be called to actually
     * filter.
     */
    val mEditChanged: TextWatcher = TextWatcherFactory.createTextWatcher{
        searchKey = it.toString()
        showSearchClear.set(!TextUtils.isEmpty(it))
    }

    var adapter: OrderFiltrateProjectAdapter? = null
    var secondAdapter: OrderFiltrateProjectAdapter? = null
    /**
     * A new decoration is built on every read; the group header for a row is that row's
     * firstPinyin.
     */
    val stickDecoration: QDStickyDecoration
        get() {
            val builder = QDStickyDecoration.Builder.init { position ->
                firstCharAt(position)
            }
            return builder.build()
        }

    /**
     * Returns the firstPinyin of the main adapter row, or null for a position outside its list;
     * throws if adapter is null.
     */
    private fun firstCharAt(position: Int): String? {
        return if (adapter!!.mList.size > position && position > -1) {
            adapter!!.mList[position].firstPinyin
        } else {
            null
        }
    }

    /**
     * Only ever sets check to true, so rows that are already checked stay checked.
     */
    private fun restoreCheckState() {
        // 选中过滤条件中存在的选项
        for (projectBean in sourceList) {
            if (selectList.contains(projectBean.communityId)) projectBean.check = true
            if (selectedCommunityId != null && selectedCommunityId == projectBean.communityId)
                projectBean.check = true
        }
        adapter?.updateList(sourceList)
    }

    /**
     * Must run after adapter and secondAdapter are assigned; a null adapter gets no listener.
     */
    fun initItemClickListeners() {
        adapter?.setOnItemClickListener(object : BaseDataBindingAdapter.OnItemClickListener<OrderCommunityBean> {
            override fun onItemClick(cellBean: OrderCommunityBean, position: Int) {
                if (selectedCommunityId.isNullOrEmpty()) {
                    cellBean.check = !cellBean.check
                    if (moduleType == ModuleType.METER){
                        sourceList.forEach {
                            if (it.communityId!=cellBean.communityId) it.check = false else it.check = cellBean.check
                        }
                        // Clearing the cached ids keeps restoreCheckState from re-checking an
                        // earlier pick after a reload.
                        selectList.clear()
                    }
                    // Unchecking drops the id from the cached picks; checking doesn't add it,
                    // since onBtnClick rebuilds the ids from the rows.
                    if (!cellBean.check && selectList.contains(cellBean.communityId)) selectList.remove(cellBean.communityId)
                    adapter?.updateList(sourceList)
                } else {
                    selectedCommunityId = cellBean.communityId
                    // Tapping the row that is already checked keeps it checked and skips the
                    // refresh.
                    if (cellBean.check) {
                        return
                    }
                    sourceList.forEach {
                        if (it.communityId == cellBean.communityId) it.check = true else it.check = false
                    }
                    adapter?.updateList(sourceList)
                }
            }
        })
        secondAdapter?.setOnItemClickListener(object :BaseDataBindingAdapter.OnItemClickListener<OrderCommunityBean>{
            override fun onItemClick(cellBean: OrderCommunityBean, position: Int) {
                if (selectedCommunityId.isNullOrEmpty()) {
                    cellBean.check = !cellBean.check
                    if (moduleType == ModuleType.METER){
                        filter.forEach {
                            if (it.communityId!=cellBean.communityId) it.check = false else it.check = cellBean.check
                        }
                        // cellBean is itself a sourceList row, so on uncheck nothing else needs
                        // clearing; on check every other main row is unchecked and the main list
                        // is refreshed.
                        if (cellBean.check){
                            sourceList.forEach {
                                it.check = it.communityId == cellBean.communityId
                            }
                            adapter?.updateList(sourceList)
                        }
                        selectList.clear()
                    }
                    if (!cellBean.check && selectList.contains(cellBean.communityId)) selectList.remove(cellBean.communityId)
                    secondAdapter?.updateList(filter)
                } else {
                    selectedCommunityId = cellBean.communityId
                    if (cellBean.check) {
                        return
                    }
                    // The search list holds rows of sourceList, so this also unchecks a pick outside the search.
                    sourceList.forEach {
                        if (it.communityId == cellBean.communityId) it.check = true else it.check = false
                    }
                    secondAdapter?.updateList(filter)
                }
            }

        })

    }

    /**
     * Call before loadCommunities so that restoreCheckState sees the saved ids.
     */
    fun init(){
        selectList = FilterCacheManager.FiltrateHelper.getSelectedProjects(moduleType)
    }

    fun loadCommunities() {
        showLoading()
        // The result type is checked at runtime; anything other than a non-empty ArrayList is
        // shown as empty.
        repository.requestCommunityList(menuId){
            showContent()
            if (it is ArrayList<*>&&it.isNotEmpty()){
                val list = it as ArrayList<OrderCommunityBean>
                // A single row needs no sort.
                if (list.size > 1) {
                    list.sortWith(PinyinComparator())
                }
                emptyLiveData.value = 0
                sourceList.clear()
                sourceList.addAll(list)
                restoreCheckState()
            }else{
                emptyLiveData.value = 1
            }
        }
    }
    fun doSearchData(){
        // With no loaded rows nothing changes, not even searchMatched.
        if (sourceList.isNotEmpty()){
            val matched = mutableListOf<OrderCommunityBean>()
            sourceList.forEach {
                val name = it.name
                if (name != null) {
                    // Case-sensitive substring match, so the key "an" matches "Lanting" but not
                    // "ANT"; an empty searchKey matches every non-empty name.
                    if (name.isNotEmpty()&& name.contains(searchKey)){
                        matched.add(it)
                    }
                }
            }
            // Set even when nothing matched, so the empty result list is shown.
            searchMatched.set(true)
            if (matched.isNotEmpty()){
                filter.clear()
                filter.addAll(matched)
                secondAdapter?.updateList(filter)
            }else{
                filter.clear()
                secondAdapter?.updateList(filter)
            }
        }
    }
    /**
     * Leaves search mode: folds filter rows back into sourceList by name, clears filter and shows
     * the full list.
     */
    fun showSourceData(){
        val merged = mutableListOf<OrderCommunityBean>()
        sourceList.forEach { source ->
            var selectedItem = source// 默认保留原数据
            filter.forEach { filtered ->
                if (filtered.name != null && filtered.name == source.name) {
                    selectedItem = filtered// 替换为过滤后的新数据
                }
            }
            merged.add(selectedItem)
        }
        sourceList.clear()
        sourceList.addAll(merged)
        searchMatched.set(false)
        filter.clear()
        adapter?.updateList(sourceList)
    }
}
