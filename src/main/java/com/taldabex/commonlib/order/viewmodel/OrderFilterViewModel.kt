/*
 * Holds the state of an order filter screen. Its load methods build the selectable lists of order
 * types, statuses, overtime flags and interval types, and mark items as selected from
 * crmOrderFilterBean when one is set; the lists are published through LiveData or the interval
 * adapter. Set crmOrderFilterBean and moduleType, and call the load methods, before confirming,
 * because confirm reads the lists those methods fill. On confirm, the chosen items and the
 * project, community and time fields go into a new CrmOrderFilterBean, which is posted on LiveBus
 * under a fixed key, saved per module type through FiltrateHelper, and followed by a back event.
 * Reset only sets resetEvent; this class clears no field.
 */
package com.taldabex.commonlib.order.viewmodel

import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.shared.common.order.helper.FilterCacheManager.FiltrateHelper
import app.shared.common.order.model.ModuleType
import com.taldabex.base.bindCommand.BindingCommand
import com.taldabex.base.livebus.LiveBus
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.R
import com.taldabex.commonlib.order.bean.CrmOrderFilterBean
import com.taldabex.commonlib.order.bean.OrderIntervalTypeBean
import com.taldabex.commonlib.sync.bean.CrmDelayTimeBean
import com.taldabex.commonlib.sync.bean.CrmOrderStatusBean
import com.taldabex.commonlib.sync.bean.CrmOrderTypeBean
import frame.core.base.binding.NavigationEvent

import foundation.core.common.navigation.MenuNavigator
import foundation.core.common.order.adapter.IntervalAdapter
import foundation.core.common.order.repository.OrderRepository

class OrderFilterViewModel : BaseViewModel<OrderRepository>() {

    /**
     * handleSelectProject asserts this is non-null, so it must be set before the project button is
     * clicked. On confirm it also chooses between currentHandlerName (CRM) and handlerName.
     */
    var moduleType: ModuleType? = null

    var menuId:String = ""

    var selectedProjectName = ObservableField<String>()

    var selectedCommunityName = ObservableField<String>()

    var handlerName: String = ""

    val dataListLiveData = MutableLiveData<List<CrmOrderTypeBean>?>()

    val orderStatusLiveData = MutableLiveData<List<CrmOrderStatusBean>?>()

    /**
     * getData copies this from the loaded filter's isHang, and confirm writes it into the new
     * bean's isHang.
     */
    val hangLiveData = MutableLiveData<Int?>()

    //响应、完成、验收状态的超时字段
    val delayTimeLiveData = MutableLiveData<List<CrmDelayTimeBean>?>()

    /**
     * Only set to true by the reset button; no list or field here is cleared with it.
     */
    val resetEvent = MutableLiveData<Boolean>()

    val onSelectProjectClick = BindingCommand<View>(this::handleSelectProject)

    val onSelectCommunityClick = BindingCommand<View>(this::handleSelectCommunity)

    // 所选择的项目的id
    var projectIds: ArrayList<String>? = null

    var communityIds: ArrayList<String>? = null

    /**
     * Both time bounds go into the bean exactly as stored, with no check on order or format.
     */
    var informTimeBegin: String? = null
    var informTimeEnd: String? = null

    /**
     * loadIntervalTypes appends to this list without clearing it first, so a second call
     * duplicates every entry.
     */
    var intervalTypeList = arrayListOf<OrderIntervalTypeBean>()

    var intervalAdapter: IntervalAdapter? = null

    var crmOrderFilterBean: CrmOrderFilterBean? = null

    /**
     * The value -1 means no job type is chosen; confirm sends only values above zero.
     */
    var jobType = -1

    var onBtnClick = BindingCommand<View>(this::handleButtonClick)

    /**
     * Rebuilt on confirm only when the type list is non-empty; otherwise the previous value is
     * sent again.
     */
    var orderTypeIds: ArrayList<String>? = null

    var orderStatusList: ArrayList<Int>? = null


    private fun handleSelectProject(view: View) {
        MenuNavigator.startProjectSelect(menuId,moduleType!!)
    }

    private fun handleButtonClick(view: View) {
        when (view.id) {
            R.id.btn_reset -> {
                resetEvent.value = true
            }

            R.id.btn_confirm -> {
                dataListLiveData.value?.let {
                    if (it.isNotEmpty()) {
                        // If types "1", "2" and "3" are shown and only "2" is selected, this gives
                        // ["2"]. If none is selected, an empty list is sent rather than null.
                        orderTypeIds = arrayListOf()
                        it.forEach { item ->
                            if (item.select) {
                                orderTypeIds?.add(item.id)
                            }
                        }
                    }
                }

                // Works the same way as the type ids: a non-empty status list replaces
                // orderStatusList, even when the result is empty.
                orderStatusLiveData.value?.let {
                    if (it.isNotEmpty()) {
                        orderStatusList = arrayListOf()
                        it.forEach { item ->
                            if (item.select) {
                                orderStatusList?.add(item.status)
                            }
                        }
                    }
                }
                val bean = CrmOrderFilterBean(communityIds, informTimeBegin, informTimeEnd, orderTypeIds, orderStatusList, projectIds).apply {
                    isHang = hangLiveData.value
                }
                delayTimeLiveData.value?.let {
                    // The flags are matched by position to response, finish and check overtime, in
                    // the order loadDelayTimes builds them. A selected entry becomes [1] and an
                    // unselected one becomes null. A list of any other size leaves all three
                    // unset.
                    if (it.isNotEmpty() && it.size == 3) {
                        if (it[0].select) {
                            bean.responseOvertimeFlags = arrayListOf(1)
                        } else {
                            bean.responseOvertimeFlags= null
                        }
                        if (it[1].select) {
                            bean.finishOvertimeFlags = arrayListOf(1)
                        } else {
                            bean.finishOvertimeFlags = null
                        }
                        if (it[2].select) {
                            bean.checkOvertimeFlags = arrayListOf(1)
                        } else {
                            bean.checkOvertimeFlags = null
                        }
                    }
                }

                // Collects the value of each selected interval item. For example, selecting 周任务
                // and 月任务 gives [2, 3]. If nothing is selected or the adapter is null,
                // intervalTypes is left unset.
                ArrayList<Int>().apply {
                    intervalAdapter?.getItems()?.forEach {  type ->
                        if (type.select){
                            add(type.value)
                        }
                    }
                }.let {
                    if (it.isNotEmpty()){
                        bean.intervalTypes = it
                    }
                }

                if (jobType > 0){
                    bean.jobTypes = arrayListOf(jobType)
                }
                // These three fields are not edited on this screen. They are carried over from the
                // loaded filter and are null when no filter was loaded.
                bean.dgjSearchKeyWord = crmOrderFilterBean?.dgjSearchKeyWord
                bean.memo = crmOrderFilterBean?.memo
                bean.informAddress = crmOrderFilterBean?.informAddress

                if (moduleType == ModuleType.CRM) {
                    bean.currentHandlerName = handlerName
                } else {
                    bean.handlerName = handlerName
                }
                // The bean is posted to listeners first, then stored for this module type, and
                // only then is the back event emitted.
                LiveBus.getInstance().with("key_live_bus_filtrate_order", CrmOrderFilterBean::class.java).value = bean
                FiltrateHelper.saveFilter(moduleType, bean)
                backEvent.value = NavigationEvent(2)
            }
        }
    }

    private fun handleSelectCommunity(view: View) {
        // projectIds is null until a project has been chosen, so the community picker may get
        // null.
        MenuNavigator.startCommunitySelect(projectIds)
    }

    /**
     * Requests order types for moduleType and calls showContent for any result. A result that is
     * not a non-empty list leaves dataListLiveData unchanged. Each type is selected only if its id
     * is in the saved filter's orderTypeIds.
     */
    fun getData() {
        showLoading()
        repository.getOrderTypeList(moduleType) {
            showContent()
            if (it is List<*> && it.isNotEmpty()) {
                (it as? List<CrmOrderTypeBean>)?.let { dataList ->
                    crmOrderFilterBean?.apply {
                        // 更新订单类型选择状态
                        orderTypeIds?.let { ids ->
                            dataList.forEach { orderType ->
                                orderType.select = ids.contains(orderType.id)
                            }
                        }

                        // 更新挂起状态
                        hangLiveData.value = isHang
                    }
                    // Published even when no saved filter exists; in that case no selection is
                    // changed.
                    dataListLiveData.value = dataList
                }
            }
        }
    }

    /**
     * The fixed order 0, 1, 2 must match the indexes confirm reads. A flag list that is null or
     * empty clears the selection. The selection is set only when the first element equals 1.
     */
    fun loadDelayTimes() {
        val list = arrayListOf<CrmDelayTimeBean>().apply list@{
            add(CrmDelayTimeBean(0, "响应超时"))
            add(CrmDelayTimeBean(1, "完成超时"))
            add(CrmDelayTimeBean(2, "验收超时"))
            crmOrderFilterBean?.apply {
                // 更新响应超时状态
                if (this.responseOvertimeFlags.isNullOrEmpty()) {
                    this@list[0].select = false
                } else {
                    if (responseOvertimeFlags!![0] == 1) {
                        this@list[0].select = true
                    }
                }
                // 更新完成超时状态
                if (this.finishOvertimeFlags.isNullOrEmpty()) {
                    this@list[1].select = false
                } else {
                    if (finishOvertimeFlags!![0] == 1) {
                        this@list[1].select = true
                    }
                }
                // 更新验收超时状态
                if (this.checkOvertimeFlags.isNullOrEmpty()) {
                    this@list[2].select = false
                } else {
                    if (checkOvertimeFlags!![0] == 1) {
                        this@list[2].select = true
                    }
                }
            }
        }
        delayTimeLiveData.value = list
    }

    /**
     * Only the first saved interval type is restored: a saved value of [2, 3] preselects 周任务
     * alone. The adapter is created over this same list, so it reflects these selections.
     */
    fun loadIntervalTypes() {
        intervalTypeList.add(OrderIntervalTypeBean(0, "临时任务"))
        intervalTypeList.add(OrderIntervalTypeBean(5, "小时任务"))
        intervalTypeList.add(OrderIntervalTypeBean(1, "日任务"))
        intervalTypeList.add(OrderIntervalTypeBean(2, "周任务"))
        intervalTypeList.add(OrderIntervalTypeBean(6, "半月任务"))
        intervalTypeList.add(OrderIntervalTypeBean(3, "月任务"))
        intervalTypeList.add(OrderIntervalTypeBean(4, "年任务"))

        crmOrderFilterBean?.apply {
            // 更新在intervalTypeList中找到对应的item,更新选择状态
            intervalTypes?.let { ids ->
                intervalTypeList.firstOrNull { it.value == ids[0] }?.apply {
                    select = true
                }
            }
        }

        intervalAdapter = IntervalAdapter(intervalTypeList)
    }

    /**
     * Status codes here are 0 to 5. In loadOrderStatusesForCrm they are 1 to 5 with other labels,
     * so 1 means 待执行 here but 待响应 there.
     */
    fun loadOrderStatuses() {
        val list = arrayListOf<CrmOrderStatusBean>().apply list@{
            add(CrmOrderStatusBean(0, "待响应"))
            add(CrmOrderStatusBean(1, "待执行"))
            add(CrmOrderStatusBean(2, "待完成"))
            add(CrmOrderStatusBean(3, "待验收"))
            add(CrmOrderStatusBean(4, "已完结"))
            add(CrmOrderStatusBean(5, "已关单"))

            crmOrderFilterBean?.apply {
                // 更新订单状态选择状态
                orderStatusList?.let { ids ->
                    this@list.forEach { orderStatus ->
                        orderStatus.select = ids.contains(orderStatus.status)
                    }
                }
            }
        }
        orderStatusLiveData.value = list
    }

    /**
     * The numbering used for the CRM module. A status is selected only if its code is in the saved
     * orderStatusList.
     */
    fun loadOrderStatusesForCrm() {
        val list = arrayListOf<CrmOrderStatusBean>().apply list@{
            add(CrmOrderStatusBean(1, "待响应"))
            add(CrmOrderStatusBean(2, "待完成"))
            add(CrmOrderStatusBean(3, "已完成"))
            add(CrmOrderStatusBean(4, "人工关单"))
            add(CrmOrderStatusBean(5, "过期关单"))

            crmOrderFilterBean?.apply {
                // 更新订单状态选择状态
                orderStatusList?.let { ids ->
                    this@list.forEach { orderStatus ->
                        orderStatus.select = ids.contains(orderStatus.status)
                    }
                }
            }
        }
        orderStatusLiveData.value = list
    }

    /**
     * Writes a fixed local list with string ids to the same LiveData that getData fills from the
     * repository, so whichever of the two runs last decides the shown types.
     */
    fun loadOrderTypes() {
        val list = arrayListOf<CrmOrderTypeBean>().apply {
            add(CrmOrderTypeBean("1", name = "待响应"))
            add(CrmOrderTypeBean("2", name = "待完成"))
            add(CrmOrderTypeBean("3", name = "正常完成"))
            add(CrmOrderTypeBean("4", name = "人工关单"))
            add(CrmOrderTypeBean("5", name = "过期关单"))

            crmOrderFilterBean?.let {
                it.orderTypeIds?.let { ids ->
                    this.forEach { bean ->
                        bean.select = ids.contains(bean.id)
                    }
                }
            }
        }
        dataListLiveData.value = list
    }
}
