/*
 * Drives a screen for searching and picking stock materials for an order. `queryMateriel` loads
 * categories, flattens their stock into `materielList` and reapplies counts already held in
 * `selectMaterielList`. Count changes from either item adapter go through `updateSelectedItem`,
 * which keeps both lists, the category badges and the bottom button and summary in step. Confirm
 * either returns the selection over LiveBus or sends an outbound stock request and closes on
 * success. `orderId`, `communityId`, `orderCode` and `bottomSheetBehavior` must be assigned before
 * the calls that read them.
 */
package com.taldabex.commonlib.order.viewmodel

import android.app.Activity
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldabex.base.livebus.LiveBus
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.R
import com.taldabex.commonlib.order.adapter.MaterielCategoryAdapter
import com.taldabex.commonlib.order.adapter.MaterielItemAdapter
import com.taldabex.commonlib.order.api.MaterielOutBoundReq
import com.taldabex.commonlib.order.api.StockTaskDetailBO
import com.taldabex.commonlib.order.api.TaskRelationBO
import com.taldabex.commonlib.order.bean.MaterielItem
import com.taldabex.commonlib.order.bean.OrderMaterielBean
import com.taldabex.commonlib.order.widget.AddWidget
import com.taldabex.qdui.widget.stickydecoration.QDStickyDecoration

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.taldabex.base.bindCommand.BindingCommand
import frame.core.base.binding.NavigationEvent
import common.base.ui.util.TextWatcherFactory
import app.shared.common.order.model.ModuleType
import app.shared.common.order.constant.StockTaskType
import app.shared.common.order.repository.MaterielRepository

import java.util.ArrayList
import java.util.HashMap

/**
 * @description 订单搜索物品
 */
class OrderSearchMaterielViewModel: BaseViewModel<MaterielRepository>() {

    /**
     * True only while `selectMaterielList` has entries; `refreshSelectSummary` is the only place
     * that sets it.
     */
    val btnEnable = ObservableField<Boolean>(false)

    /**
     * Set by the `rl_bottom_btn` toggle just before it changes the bottom sheet state.
     */
    val bottomSheetExpanded = ObservableField<Boolean>(false)

    /**
     * 搜索关键字
     */
    var searchKey = ""

    /**
     * 已选物料列表的 BottomSheet
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Cleared by `iv_clear`, which also calls `notifyChange` so bound views refresh even when the
     * value was already empty.
     */
    val etContent = ObservableField<String>("")

    /**
     * 显示搜索框清空按钮
     */
    val showSearchClear = ObservableField<Boolean>(false)

    lateinit var activity: Activity

    /**
     * 已选总数量
     */
    var materielCount = ObservableField<String>("")
    /**
     * Value 1 means the CRM LiveBus return or a PTRK inbound task, and any other value means an
     * LLCK task; it is also sent to `queryMateriel` and used as the request's stock type.
     */
    var type = 2

    /**
     * Checked together with `type` on confirm to choose the LiveBus path and the `scanBO` value.
     */
    var moduleType = ModuleType.CRM

    /**
     * 领用时的公共数据
     */
    var orderId: String? = null
    /**
     * Must be non-null whenever `orderId` is non-empty, because `queryMateriel` reads it with
     * `!!`.
     */
    var communityId: String? = null
    /**
     * Needed on the outbound confirm path, where it is read with `!!`.
     */
    var orderCode: String? = null

    val showEmpty = ObservableField<Boolean>(false)

    /**
     * A successful query replaces this reference, so the new list reaches `categoryAdapter`
     * through `refreshData`, not through its constructor argument.
     */
    var orderMaterielList = ArrayList<OrderMaterielBean>()

    /**
     * Flat list of stock items from every category, backing `materielAdapter`, so it is cleared
     * and refilled in place, never reassigned.
     */
    var materielList = ArrayList<MaterielItem>()

    /**
     * Picked items, one entry per `materielId` with `selectCount` above 0, as `updateSelectedItem`
     * keeps it; it also backs `selectedAdapter`.
     */
    var selectMaterielList = ArrayList<MaterielItem>()

    var selectText = ObservableField<String>(getValuesString(R.string.order_material_search_name))

    var editTextHint = ObservableField<String>("搜索${getValuesString(R.string.order_material_search_name)}")


    /**
     * "2" sends `searchKey` as the material code; any other value sends it as the name.
     */
    var searchType = "1"

    /**
     * 遮罩层显示
     */
    val mMaskVisible = ObservableInt(View.GONE)

    /**
     * 物品类目选择的角标
     */
    var badgeCount = ObservableField<Int>(0)

    var categoryAdapter = MaterielCategoryAdapter(orderMaterielList)

    var btnIconRes = ObservableInt(R.drawable.common_materiel_exit_grey)
    var btnTextColor =
        ObservableInt(ColorUtils.getColor(R.color.qd_base_c4))

    var selectSummary = ObservableField(StringUtils.getString(R.string.common_select_materiel_none))

    val selectionActive = ObservableField(false)

    var bottomSheetSliding = false

    /**
     * 物料选择适配器
     */
    var materielAdapter = MaterielItemAdapter(
        materielList,
        object : AddWidget.OnCountChangeListener {
            // Both callbacks call the same updater, because the item already carries its new
            // `selectCount`.
            override fun onAdd(data: MaterielItem) {
                updateSelectedItem(data)
            }

            override fun onReduce(data: MaterielItem) {
                updateSelectedItem(data)
            }
        }
    )

    /**
     * `totalCount` is the sum of picked quantities, while the summary text uses the number of
     * distinct items: items with counts 3 and 2 give `materielCount` "5" and a summary formatted
     * with 2.
     */
    private fun refreshSelectSummary(totalCount: Int) {
        materielCount.set(totalCount.toString())
        if (selectMaterielList.isEmpty()) {
            btnEnable.set(false)
            selectionActive.set(false)
            btnIconRes.set(R.drawable.common_materiel_exit_grey)
            btnTextColor.set(ColorUtils.getColor(R.color.qd_base_c4))
            selectSummary.set(StringUtils.getString(R.string.common_select_materiel_none))
        } else {
            btnEnable.set(true)
            selectionActive.set(true)
            btnIconRes.set(R.drawable.common_materiel_exit_normal)
            btnTextColor.set(ColorUtils.getColor(R.color.qd_base_c3))
            selectSummary.set(
                String.format(
                    StringUtils.getString(R.string.common_select_materiel_count),
                    selectMaterielList.size
                )
            )
        }
    }


    /**
     * 已选物资列表适配器
     */
    var selectedAdapter = MaterielItemAdapter(
        selectMaterielList,
        object : AddWidget.OnCountChangeListener {
            // Shares `updateSelectedItem` with the search list, so a count dropping to 0 in the
            // sheet removes that row there.
            override fun onAdd(data: MaterielItem) {
                updateSelectedItem(data)
            }

            override fun onReduce(data: MaterielItem) {
                updateSelectedItem(data)
            }
        }
    )

    /**
     * 搜索框
     */
    val mEditChanged: TextWatcher = TextWatcherFactory.createTextWatcher { editable ->
        searchKey = editable.toString()
        // Only updates `searchKey` and the clear button; a search runs only when `queryMateriel`
        // is called.
        showSearchClear.set(!TextUtils.isEmpty(editable))

        if (TextUtils.isEmpty(editable)) {
            showSearchClear.set(false)
        }
    }


    /**
     * 根据位置获取悬浮项的文本
     */
    private fun getStickyText(position: Int): String? {
        // Positions outside `materielList` yield null; otherwise the header text is that item's
        // top category name.
        return if (materielList.size > position && position > -1) {
            materielList[position].topCategoryName
        } else {
            null
        }
    }



    /**
     * 计算选择数量
     */
    private fun updateSelectedItem(item: MaterielItem) {
        // One pass sums quantities and per-category totals, using the incoming item in place of
        // its existing entry. Removal waits until after the loop so the list is not changed while
        // being iterated. Example: selected A (cat X, 2) and B (cat Y, 1), and B arrives with 0:
        // `removeIndex` is 1, total is 2, the map is X=2, Y=0, and B is then removed.
        item.let {
            val categoryCountMap = HashMap<String, Int>()
            var total = 0
            var itemExists = false
            var removeIndex = -1

            // 遍历选中列表，处理逻辑
            selectMaterielList.forEachIndexed { index, selectItem ->
                var current = selectItem
                if (selectItem.materielId == it.materielId) {
                    itemExists = true
                    if (it.selectCount == 0) {
                        removeIndex = index
                    } else {
                        // Stores the incoming instance, so the selected list and later counts use
                        // the object the adapter changed.
                        selectMaterielList[index] = it
                    }
                    current = it
                }
                // A zeroed item adds 0 here, so the totals already leave it out before it is
                // removed.
                total += current.selectCount
                categoryCountMap[current.topCategoryId] =
                    categoryCountMap.getOrDefault(
                        current.topCategoryId,
                        0
                    ) + current.selectCount
            }

            // 无论是更新还是移除，都同步更新 materielList
            materielList.firstOrNull { data -> data.materielId == it.materielId }?.let { materiel ->
                materiel.selectCount = it.selectCount
                // Keeps the search row's count matching when the change came from the
                // selected-items sheet.
                materielAdapter.notifyDataSetChanged()
            }

            // 如果有移除标志，执行移除操作
            if (removeIndex >= 0) {
                selectMaterielList.removeAt(removeIndex)
                // `removeIndex` was taken before removal, so it still names the removed row.
                selectedAdapter.notifyItemRemoved(removeIndex) // 局部刷新
            } else if (!itemExists && it.selectCount > 0) {
                // The loop never saw a new item, so its count is added to the total and its
                // category here.
                selectMaterielList.add(it)
                categoryCountMap[it.topCategoryId] =
                    categoryCountMap.getOrDefault(it.topCategoryId, 0) + it.selectCount
                total += it.selectCount
            }

            // `categoryAdapter` and the bottom bar get the totals recomputed above, never running
            // increments.
            categoryAdapter.updateCounts(categoryCountMap)
            refreshSelectSummary(total)
        }
    }

    private fun clearSelection() {
        selectMaterielList.clear()
        // `refreshSelectSummary(0)` at the end sets this to "0" afterwards.
        materielCount.set("")

        materielList.forEach { it.selectCount = 0 }

        // 通知 RecyclerView 更新
        selectedAdapter.notifyDataSetChanged()
        materielAdapter.notifyDataSetChanged()
        // An empty map leaves no category with a count.
        categoryAdapter.updateCounts(HashMap<String, Int>())

        // 更新按钮状态
        refreshSelectSummary(0)
    }






    /**
     * 物料库房列表
     */
    fun queryMateriel() {
        // Without an order id, no request is made and the empty state is shown.
        if (!orderId.isNullOrEmpty()) {
            showLoading()
            // 按搜索类型决定关键字放在哪个参数
            val materielCode = if (searchType == "2") searchKey else ""
            val materielName = if (searchType == "2") "" else searchKey
            // `communityId!!` throws if the order id was set without a community id.
            repository.queryMateriel(orderId!!, communityId!!, materielName, materielCode, type) { data ->
                showContent()
                // A non-list or empty result shows the empty state and leaves the earlier lists
                // untouched.
                if (data is List<*> && data.isNotEmpty()) {
                    showEmpty.set(false)
                    // `materielList` is cleared in place because `materielAdapter` holds that
                    // instance.
                    if (orderMaterielList.isNotEmpty()) {
                        orderMaterielList.clear()
                        materielList.clear()
                    }
                    orderMaterielList = data as ArrayList<OrderMaterielBean>
                    orderMaterielList.forEach {
                        if (!it.stockDTOList.isNullOrEmpty()) {
                            materielList.addAll(it.stockDTOList)
                            // This runs after each category is appended, so the last pass sees the
                            // full list and sets the final counts.
                            if (selectMaterielList.isNotEmpty()) {
                                var count = 0
                                val categoryCountMap = HashMap<String, Int>()
                                selectMaterielList.forEach { bean ->
                                    count += bean.selectCount
                                    materielList.forEach { materiel ->
                                        if (bean.materielId == materiel.materielId) {
                                            materiel.selectCount = bean.selectCount
                                            categoryCountMap[materiel.topCategoryId] =
                                                categoryCountMap.getOrDefault(materiel.topCategoryId, 0) + materiel.selectCount
                                        }
                                    }
                                }

                                // 更新类目选择数量
                                categoryAdapter.updateCounts(categoryCountMap)
                                refreshSelectSummary(count)
                            }
                        }
                    }
                    // Categories are refreshed once after every category's stock has been added.
                    categoryAdapter.refreshData(orderMaterielList)
                    materielAdapter.notifyDataSetChanged()
                } else {
                    showEmpty.set(true)
                }
            }
        } else {
            showEmpty.set(true)
        }
    }

    /**
     * 点击事件
     */
    val onBtnClick = BindingCommand<View> { v ->
        var closePage = false
        // Exit cases only set `closePage`, so the page is closed by one navigation call at the
        // end.
        when (v.id) {
            R.id.iv_back -> {
                closePage = true
            }

            R.id.tv_cancel -> {
                closePage = true
            }

            R.id.iv_clear -> {
                etContent.set("")
                etContent.notifyChange()
            }

            R.id.tv_clear -> {
                clearSelection()
            }

            R.id.rl_bottom_btn -> {
                // With nothing selected, the bottom button neither opens nor closes the sheet.
                if (selectMaterielList.isEmpty()) return@BindingCommand
                // 判断是否展开
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetExpanded.set(false)
                    // 隐藏 BottomSheet
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    bottomSheetExpanded.set(true)
                    // The sheet is refreshed from the selection each time it opens.
                    selectedAdapter.refreshData(selectMaterielList)
                    // 展开 BottomSheet
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

            }

            R.id.btn_confirm -> {
                // Type 1 with CRM returns the selection as is and closes at once, with no request.
                if (type == 1 && moduleType == ModuleType.CRM) {
                    // 通过 LiveBus 把选中的物料传回
                    LiveBus.getInstance().with(
                        "key_live_bus_select_materiel",
                        ArrayList::class.java
                    ).value = selectMaterielList
                    closePage = true
                } else {
                    showLoading()
                    var list = ArrayList<StockTaskDetailBO>()
                    // Each selected item becomes a detail holding only its id and count.
                    selectMaterielList.forEach {
                        list.add(
                            StockTaskDetailBO(
                                it.materielId,
                                it.selectCount,
                            )
                        )
                    }
                    orderId?.let { orderId ->
                        val firstItem = selectMaterielList[0]
                        val shelfStatus = if (type == 1) {
                            StockTaskType.PTRK.code
                        } else {
                            StockTaskType.LLCK.code
                        }

                        // Type 1 gives 1; other types give 0 for CRM and 1 for any other module.
                        val scanBO = if (type == 1) {
                            1
                        } else {
                            if (moduleType == ModuleType.CRM) {
                                0
                            } else {
                                1
                            }
                        }

                        // 业务类型
                        val stockType = type
                        val warehouseId = firstItem.warehouseId
                        val communityId = firstItem.communityId
                        val communityName = firstItem.communityName
                        // `orderCode!!` throws if it was not set.
                        val taskRelationBO = TaskRelationBO(orderId, orderCode!!, scanBO)
                        // 构建出库请求参数
                        val req = MaterielOutBoundReq(
                            stockType,
                            shelfStatus,
                            warehouseId,
                            communityId,
                            communityName,
                            list,
                            taskRelationBO
                        )
                        repository.outBound(req, moduleType) { data ->
                            showContent()
                            // Only a non-empty string result counts as success; the page closes
                            // inside this callback because it runs after `closePage` has been
                            // checked.
                            if (data is String && data.isNotEmpty()) {
                                LiveBus
                                    .getInstance().with("key_live_bus_materiel_storage_success", Boolean::class.java).value = true
                                backEvent.value = NavigationEvent(2)
                            }
                        }
                    }
                }
            }
        }
        // Reached after every click; the outbound path leaves `closePage` false.
        if (closePage) {
            backEvent.value = NavigationEvent(2)
        }
    }


    fun getStickDecoration(): QDStickyDecoration {
        // Headers come from `getStickyText`, so items with the same top category share a header.
        val decorationBuilder = QDStickyDecoration.Builder.init { position -> getStickyText(position) }
        decorationBuilder.setGroupBackground(ColorUtils.getColor(R.color.qd_base_c2))
            .setGroupTextColor(ColorUtils.getColor(R.color.qd_base_c3))
            .setDivideHeight(0)
        return decorationBuilder.build()
    }


}
