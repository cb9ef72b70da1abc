/*
 * Screen for searching materiel to receive or return against an order. It pairs a category column
 * (rvCategory) with a materiel list (rvMateriel), a bottom sheet of selections and a drop-down
 * that picks whether the key searches by name or by code. initData copies the route fields into
 * the view model, and initView wires the sheet, both lists and the search box. Tapping a category
 * scrolls the materiel list to that category's first row. When the list comes to rest, the
 * category of its first visible row is checked and scrolled into view. The expanded flag is shared
 * by every path that opens or closes the drop-down.
 */
package com.taldabex.commonlib.order.activity

import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.taldabex.property.em.BR
import app.shared.common.order.model.ModuleType
import com.app.common.util.AnimUtil
import com.app.common.util.KeyboardAdjustUtil
import lib.common.core.util.ToastUtil
import com.app.kit.util.CommonUtil
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldabex.base.activity.BaseActivity
import com.taldabex.commonlib.R
import com.taldabex.commonlib.bean.Tenant
import com.taldabex.commonlib.databinding.CommonActivityMaterielSearchBinding
import com.taldabex.commonlib.order.bean.MaterielItem
import com.taldabex.commonlib.order.viewmodel.OrderSearchMaterielViewModel
import com.taldabex.commonlib.util.CommonDropDownSheet

import java.util.ArrayList

import kotlin.jvm.JvmField

@Route(path = "/commonlib/OrderMaterielSearchActivity")
class OrderMaterielSearchActivity : BaseActivity<CommonActivityMaterielSearchBinding, OrderSearchMaterielViewModel>() {

    @Autowired(name = "orderId")
    @JvmField
    var orderId: String? = null

    @Autowired(name = "orderCode")
    @JvmField
    var orderCode: String? = null

    @Autowired(name = "communityId")
    @JvmField
    var communityId: String? = null

    /**
     * 2 selects the receive title in initView, and any other value selects the return title; the
     * value is also handed to both adapters.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 2

    @Autowired(name = "moduleType")
    @JvmField
    var moduleType: ModuleType = ModuleType.CRM

    @Autowired(name = "materielList")
    @JvmField
    var materielList: ArrayList<MaterielItem>? = null

    /**
     * Duration in milliseconds for both the expand and collapse animations of the drop-down.
     */
    private val animDuration = 150L
    /**
     * True while llBottom is open; toggleDropDown reads this to choose a branch and then flips it,
     * so callers that set it first decide which branch runs.
     */
    private var expanded = false
    private var currentCategoryIndex: Int = 0

    /**
     * Ids "1" and "2" are the values matched in initDropDownSheet to build the hint text and
     * compared against vm.searchType.
     */
    private val searchTenants = listOf(
        Tenant("1", Utils.getApp().getString(R.string.order_material_search_name), true),
        Tenant("2", Utils.getApp().getString(R.string.order_material_search_code), false)
    )

    override fun getLayoutId(): Int {
        return R.layout.common_activity_materiel_search
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        vm.activity = this
        vm.orderId = orderId
        vm.orderCode = orderCode
        vm.communityId = communityId
        vm.moduleType = moduleType
        vm.type = type
        vm.materielAdapter.setTypeInt(type)
        vm.selectedAdapter.setTypeInt(type)
        // A null route list leaves the view model's own selection untouched.
        materielList?.let { vm.selectMaterielList = it }
    }

    override fun initView() {
        // Fills the @Autowired fields from the launching intent's extras, falling back to the
        // declared defaults when an extra is absent.
        ARouter.getInstance().inject(this)
        dismissTitleLayout()
        KeyboardAdjustUtil.startFitSystemBar(this, binding.rlSearch)
        KeyboardAdjustUtil.initTitleLayout(mContext, toolbarViewModel)

        initDropDownSheet()
        bindClickListeners()
        if (type == 2) setTitleText(R.string.common_materiel_receive_title)
        else setTitleText(R.string.common_materiel_return_title)

        binding.rlContentBottomSheet.let {
            vm.bottomSheetBehavior = BottomSheetBehavior.from(it)
            // The sheet starts hidden and only appears when something else sets its state.
            vm.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            vm.bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // bottomSheetSliding is true only while the sheet is being dragged or settling,
                    // and is cleared on every state change.
                    vm.bottomSheetSliding = true
                    // Any slide marks the sheet as expanded, and only STATE_HIDDEN clears the
                    // flag, so a collapsed but visible sheet still counts as expanded.
                    vm.bottomSheetExpanded.set(true)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    vm.bottomSheetSliding = false
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        vm.bottomSheetExpanded.set(false)
                    }
                }
            })
        }

        // Returning true consumes the touch, so touching the dimmed background hides the sheet
        // without the event reaching the views beneath it.
        binding.viewBlackBg.setOnTouchListener { _, _ ->
            vm.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            true
        }

        // The sticky decoration comes from the view model, which also owns the list data it draws
        // from.
        binding.rvMateriel.addItemDecoration(vm.getStickDecoration())

        // categoryLayoutManager drives the category column (rvCategory), and materielLayoutManager
        // drives the materiel list (rvMateriel).
        val categoryLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val materielLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCategory.layoutManager = categoryLayoutManager
        binding.rvMateriel.layoutManager = materielLayoutManager

        vm.categoryAdapter.setOnItemClickListener { _, _, position ->
            if (binding.rvMateriel.scrollState != RecyclerView.SCROLL_STATE_IDLE) return@setOnItemClickListener
            vm.categoryAdapter.setChecked(position)
            // Category positions index orderMaterielList, while scrolling targets the first entry
            // of materielList with the same topCategoryName. A category with no such entry is
            // only checked, not scrolled to.
            val topCategoryName = vm.orderMaterielList[position].topCategoryName
            for (i in vm.materielList.indices) {
                if (vm.materielList[i].topCategoryName == topCategoryName) {
                    currentCategoryIndex = i
                    scrollToCategory(i, materielLayoutManager)
                    break
                }
            }
        }

        // Keep the checked category in step with the first visible materiel
        binding.rvMateriel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstVisibleItemPosition = materielLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 for an empty list, and the adapter may
                // hold more rows than materielList.
                if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= vm.materielList.size) return
                // Syncing happens only once scrolling stops. For example, if row 14 is first
                // visible and its topCategoryName matches orderMaterielList[3], category 3 is
                // checked and brought into view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val topCategoryName = vm.materielList[firstVisibleItemPosition].topCategoryName
                    for (i in vm.orderMaterielList.indices) {
                        if (vm.orderMaterielList[i].topCategoryName == topCategoryName) {
                            currentCategoryIndex = i
                            vm.categoryAdapter.setChecked(currentCategoryIndex)
                            ensureItemVisible(currentCategoryIndex, categoryLayoutManager)
                            break
                        }
                    }
                }
            }
        })

        // Search - keyboard action
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // With an empty key the toast is shown and false leaves the IME action unconsumed,
                // so no query is sent.
                if (vm.searchKey.isNullOrEmpty()) {
                    ToastUtil.show(getString(R.string.common_search_key_empty))
                    false
                } else {
                    vm.queryMateriel()
                    true
                }
            } else false
        }

        // Focus and the keyboard are raised on entry so the user can type at once.
        binding.etSearch.requestFocus()
        CommonUtil.showSoftKeyboard(this, binding.etSearch)
    }

    override fun listenObservable() {}

    private fun bindClickListeners() {
        binding.tvSelectText.setOnClickListener { toggleDropDown(binding.llBottom) }
        binding.viewMask.setOnClickListener {
            // force the toggle into its closing branch
            expanded = true
            toggleDropDown(binding.llBottom)
        }
        // One-shot listener: it removes itself on the first layout pass, so badgeCount receives
        // rlSearch's bottom edge in pixels only once, after it has been measured.
        binding.rlSearch.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rlSearch.viewTreeObserver.removeOnGlobalLayoutListener(this)
                vm.badgeCount.set(binding.rlSearch.bottom)
            }
        })
    }

    private fun initDropDownSheet() {
        // The callback receives the chosen label and id. Picking the already active mode skips the
        // updates and only toggles the drop-down.
        CommonDropDownSheet.initDownSheet(this, binding.rlSheet, searchTenants) { name, id ->
            if (vm.searchType != id) {
                vm.selectText.set(name)
                vm.editTextHint.set(
                    when (id) {
                        "1" -> "搜索" + getString(R.string.order_material_search_name)
                        "2" -> "搜索" + getString(R.string.order_material_search_code)
                        else -> "搜索"
                    }
                )
                // Forces the toggle below into its collapsing branch after a new mode is picked.
                expanded = true
                vm.searchType = id
                // Both the stored key and the visible text are cleared, so a key typed for the old
                // mode is not searched under the new one.
                vm.searchKey = ""
                binding.etSearch.setText("")
            }
            toggleDropDown(binding.llBottom)
        }
    }

    /**
     * Besides animating ll, it shows or hides viewMask and swaps the arrow icon on tvSelectText,
     * so the mask is visible exactly while the drop-down is open.
     */
    private fun toggleDropDown(ll: View) {
        if (!expanded) {
            expanded = true
            AnimUtil.expand(ll, animDuration)
            if (binding.viewMask.visibility == View.GONE) binding.viewMask.visibility = View.VISIBLE
            binding.tvSelectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.qd_main_vector_client_arrow_up, 0)
        } else {
            expanded = false
            AnimUtil.collapse(ll, animDuration)
            if (binding.viewMask.visibility == View.VISIBLE) binding.viewMask.visibility = View.GONE
            binding.tvSelectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.qd_main_vector_client_arrow_down, 0)
        }
    }

    /**
     * categoryIndex is a materielList position. Example with rows 5 to 9 visible: target 3 jumps
     * so row 3 sits at the top. Target 7 uses child 2 and scrolls by its top, moving it to the
     * top. Target 12 jumps so row 12 lands at the bottom.
     */
    private fun scrollToCategory(categoryIndex: Int, layoutManager: LinearLayoutManager) {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (categoryIndex <= firstVisibleItemPosition) {
            // Target is above visible area, scroll directly to it as top item
            binding.rvMateriel.scrollToPosition(categoryIndex)
        } else if (categoryIndex <= lastVisibleItemPosition) {
            // Target is already visible, scroll by the offset to bring it to top
            val targetView = binding.rvMateriel.getChildAt(categoryIndex - firstVisibleItemPosition)
            binding.rvMateriel.scrollBy(0, targetView.top)
        } else {
            // Target is below visible area, scroll to it - LinearLayoutManager will place it as last item
            binding.rvMateriel.scrollToPosition(categoryIndex)
        }
    }

    /**
     * Scrolls rvCategory only when position is at or above the first visible row or past the last
     * one. With rows 2 to 8 visible, position 2 or 9 scrolls and position 5 does not.
     */
    private fun ensureItemVisible(position: Int, layoutManager: LinearLayoutManager) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (position <= first || position > last) {
            binding.rvCategory.scrollToPosition(position)
        }
    }
}
