/*
 * Drives the order filter screen. It shows or hides filter rows by the injected module type and
 * turns check boxes, typed text and picked id lists into fields on OrderFilterViewModel. ARouter
 * injection in initView fills moduleType, menuId and crmOrderFilterBean, and initData copies them
 * into the view model, so they are expected to be injected before initData reads them. Check box
 * listeners write the chosen time range, hang-up flag and job type straight into the view model,
 * while the type, status and delay adapters are rebuilt whenever their LiveData emits. A reset
 * event from the view model clears the choices, and two LiveBus channels bring back picked project
 * and department id lists.
 */
package com.taldabex.commonlib.order.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.shared.common.AppConfig
import app.shared.common.order.adapter.DelayAdapter
import app.shared.common.order.adapter.StatusAdapter
import app.shared.common.order.adapter.TypeAdapter
import app.shared.common.order.helper.FilterCacheManager
import app.shared.common.order.model.ModuleType
import app.shared.common.util.DateHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.taldabex.base.activity.BaseActivity
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.R
import com.taldabex.commonlib.databinding.CommonActivityOrderFilterBinding
import com.taldabex.commonlib.order.bean.CrmOrderFilterBean
import com.taldabex.commonlib.order.viewmodel.OrderFilterViewModel
import com.taldabex.property.em.BR
import com.taldabex.qdskin.widget.SkinCompatCheckBox
import kotlin.jvm.JvmField
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * ARouter resolves this path to the activity, and the generated injector reads the Autowired
 * fields back from the launching intent.
 */
@Route(path = "/commonlib/OrderFilterActivity")
class OrderFilterActivity : BaseActivity<CommonActivityOrderFilterBinding, OrderFilterViewModel>() {

    /** 模块类型 */
    @JvmField
    @Autowired(name = "moduleType")
    var moduleType: ModuleType? = null

    /** 筛选项回显数据 */
    @JvmField
    @Autowired(name = "crmOrderFilterBean")
    var crmOrderFilterBean: CrmOrderFilterBean? = null

    /**
     * Each of these three is replaced with a fresh adapter on every emission of its LiveData and
     * stays null until the first one, so the reset path reaches them only through safe calls.
     */
    var typeAdapter: TypeAdapter? = null
    var statusAdapter: StatusAdapter? = null
    var delayAdapter: DelayAdapter? = null

    /** 入口菜单ID(上个页面传递进来的) */
    @JvmField
    @Autowired(name = "menuId")
    var menuId = ""

    override fun getLayoutId(): Int = R.layout.common_activity_order_filter

    override fun getVariableId(): Int = BR.filterViewModel

    /**
     * Copies the injected route values into the view model, then shows or hides filter rows and
     * starts the loads that suit moduleType. A null moduleType matches none of the named types and
     * takes the last branch.
     */
    override fun initData() {
        vm.moduleType = moduleType
        vm.menuId = menuId
        vm.crmOrderFilterBean = crmOrderFilterBean

        binding.run {
            // Only FM and EM show the over-time row; every other type, null included, hides it.
            if (moduleType == ModuleType.FM || moduleType == ModuleType.EM) {
                filterOverTimeLy.visibility = View.VISIBLE
            } else {
                filterOverTimeLy.visibility = View.GONE
            }
            // TM shows just the order type list and loads its types, hiding the status, creation
            // time, hang-up, delay and responsible person rows.
            if (moduleType == ModuleType.TM) {
                vm.loadOrderTypes()
                filterTypeDes.visibility = View.VISIBLE
                flowLayoutOrderType.visibility = View.VISIBLE

                filterStatusDes.visibility = View.GONE
                flowLayoutOrderStatus.visibility = View.GONE
                filterCreateTimeLy.visibility = View.GONE
                filterHangUp.visibility = View.GONE
                filterDelayTimeDes.visibility = View.GONE
                flowLayoutDelayStatus.visibility = View.GONE

                llPeople.visibility = View.GONE
            } else if (moduleType == ModuleType.CRM) {
                filterTypeDes.visibility = View.VISIBLE //工单类型

                flowLayoutOrderType.visibility = View.VISIBLE
                filterJobTypeLy.visibility = View.VISIBLE
                filterStatusDes.visibility = View.VISIBLE
                flowLayoutOrderStatus.visibility = View.VISIBLE
                filterDelayTimeDes.visibility = View.VISIBLE //延期时间
                flowLayoutDelayStatus.visibility = View.VISIBLE

                llPeople.visibility = View.VISIBLE//责任人

                // CRM loads statuses and delay times, whose LiveData observers in listenObservable
                // build the status and delay adapters, then calls getData.
                vm.loadOrderStatuses()
                vm.loadDelayTimes()
                vm.getData()

            } else {
                // Every other module, null included, shows status and creation time and hides the
                // type, hang-up and delay rows. Views not touched in a branch keep whatever
                // visibility the layout gives them.
                filterTypeDes.visibility = View.GONE
                flowLayoutOrderType.visibility = View.GONE
                filterStatusDes.visibility = View.VISIBLE
                flowLayoutOrderStatus.visibility = View.VISIBLE
                filterCreateTimeLy.visibility = View.VISIBLE
                filterHangUp.visibility = View.GONE

                filterDelayTimeDes.visibility = View.GONE
                flowLayoutDelayStatus.visibility = View.GONE

                llPeople.visibility = View.VISIBLE//责任人

                // This branch loads statuses through loadOrderStatusesForCrm, not the
                // loadOrderStatuses call used by the CRM branch.
                vm.loadOrderStatusesForCrm()

                // REVISIT skips the interval row. For any other type reaching here, null included,
                // the interval adapter is taken straight from the view model rather than through a
                // LiveData observer.
                if (moduleType != ModuleType.REVISIT) {
                    flowLayoutOrderInterval.visibility = View.VISIBLE
                    filterIntervalDes.visibility = View.VISIBLE
                    vm.loadIntervalTypes()
                    flowLayoutOrderInterval.adapter = vm.intervalAdapter
                }

            }

            // This switch has the last word on the responsible person row. When showPersonSearch
            // is off, the row is hidden even for CRM; when it is on, the row is shown for every
            // type except TM.
            if (AppConfig.showPersonSearch) {
                if (moduleType != ModuleType.TM) {
                    llPeople.visibility = View.VISIBLE
                }
            } else {
                llPeople.visibility = View.GONE
            }
        }
    }

    /**
     * Injects the route extras, sets the title, precomputes the date bounds for the range check
     * boxes and wires the check box listeners. When crmOrderFilterBean is present, it then
     * restores the saved choices.
     */
    override fun initView() {
        // 注入路由参数
        ARouter.getInstance().inject(this)
        // 初始化标题栏
        DateHelper.initToolbar(this, toolbarViewModel)
        setTitleText(R.string.crm_order_filter_title)
        // All range bounds are yyyy-MM-dd strings computed once here and captured by the
        // listeners, so a screen left open past midnight keeps the previous day's bounds.
        val currentTime_yyyyMMdd = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date()
        // The calendar offsets accumulate: -2 days gives the three-day start (today plus two
        // earlier days), -6 the seven-day start, -29 the month start and -364 the year start. Each
        // range therefore spans 3, 7, 30 or 365 calendar days.
        calendar.add(Calendar.DATE, -2)
        val nearlyThreeDays_yyyyMMdd = TimeUtils.millis2String(calendar.timeInMillis, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        calendar.add(Calendar.DATE, -4)
        val nearlySevenDays_yyyyMMdd = TimeUtils.millis2String(calendar.timeInMillis, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        calendar.add(Calendar.DATE, -23)
        val nearlyMonth_yyyyMMdd = TimeUtils.millis2String(calendar.timeInMillis, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        calendar.add(Calendar.DATE, -335)
        val nearlyYear_yyyyMMdd = TimeUtils.millis2String(calendar.timeInMillis, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        binding.run {
            //挂起
            cbYes.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    // cbYes and cbNo form an optional pair: hangLiveData is 1 for yes, 0 for no
                    // and null for neither. The other box is unchecked first because its listener
                    // sets null, which would overwrite the new value if it were assigned earlier.
                    cbNo.isChecked = false
                    vm.hangLiveData.value = 1
                } else {
                    vm.hangLiveData.value = null
                }
                setCheckBoxColor(isChecked, compoundButton)
            }
            cbNo.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    cbYes.isChecked = false
                    vm.hangLiveData.value = 0
                } else {
                    vm.hangLiveData.value = null
                }
                setCheckBoxColor(isChecked, compoundButton)
            }
            //解决联动

            cbToday.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    // Uncheck the other ranges before assigning. Each uncheck fires that box's
                    // listener, which nulls informTimeBegin and informTimeEnd, so assigning first
                    // would be wiped out.
                    cbNearlyThreeDays.isChecked = false
                    cbNearlySevenDays.isChecked = false
                    cbNearlyMonth.isChecked = false
                    cbNearlyYear.isChecked = false
                    // Every range ends at the end of today.
                    vm.informTimeBegin = DateHelper.getBeginTime(currentTime_yyyyMMdd)
                    vm.informTimeEnd = DateHelper.getEndTime(currentTime_yyyyMMdd)
                } else {
                    vm.informTimeBegin = null
                    vm.informTimeEnd = null
                }
                setCheckBoxColor(isChecked, compoundButton)
            }
            cbNearlyThreeDays.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    cbToday.isChecked = false
                    cbNearlySevenDays.isChecked = false
                    cbNearlyMonth.isChecked = false
                    cbNearlyYear.isChecked = false
                    // The three-day range begins at the start of the day two days before today.
                    vm.informTimeBegin = DateHelper.getBeginTime(nearlyThreeDays_yyyyMMdd)
                    vm.informTimeEnd = DateHelper.getEndTime(currentTime_yyyyMMdd)

                } else {
                    vm.informTimeBegin = null
                    vm.informTimeEnd = null
                }
                setCheckBoxColor(isChecked, compoundButton)
            }
            cbNearlySevenDays.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    cbNearlyThreeDays.isChecked = false
                    cbToday.isChecked = false
                    cbNearlyMonth.isChecked = false
                    cbNearlyYear.isChecked = false
                    vm.informTimeBegin = DateHelper.getBeginTime(nearlySevenDays_yyyyMMdd)
                    vm.informTimeEnd = DateHelper.getEndTime(currentTime_yyyyMMdd)
                } else {
                    vm.informTimeBegin = null
                    vm.informTimeEnd = null
                }
                setCheckBoxColor(isChecked, compoundButton)
            }
            cbNearlyMonth.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    cbToday.isChecked = false
                    cbNearlyThreeDays.isChecked = false
                    cbNearlySevenDays.isChecked = false
                    cbNearlyYear.isChecked = false
                    vm.informTimeBegin = DateHelper.getBeginTime(nearlyMonth_yyyyMMdd)
                    vm.informTimeEnd = DateHelper.getEndTime(currentTime_yyyyMMdd)
                } else {
                    vm.informTimeBegin = null
                    vm.informTimeEnd = null
                }
                setCheckBoxColor(isChecked, compoundButton)
            }
            cbNearlyYear.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    cbToday.isChecked = false
                    cbNearlyThreeDays.isChecked = false
                    cbNearlySevenDays.isChecked = false
                    cbNearlyMonth.isChecked = false
                    vm.informTimeBegin = DateHelper.getBeginTime(nearlyYear_yyyyMMdd)
                    vm.informTimeEnd = DateHelper.getEndTime(currentTime_yyyyMMdd)
                } else {
                    vm.informTimeBegin = null
                    vm.informTimeEnd = null
                }
                setCheckBoxColor(isChecked, compoundButton)
            }


            // The timeout pair only keeps itself exclusive and recoloured. Any change to one box,
            // checked or not, unchecks the other, and neither listener writes to the view model.
            cbTimeoutYes.setOnCheckedChangeListener { compoundButton, isChecked ->
                cbTimeoutNo.isChecked = false
                setCheckBoxColor(isChecked, compoundButton)
            }
            cbTimeoutNo.setOnCheckedChangeListener { compoundButton, isChecked ->
                cbTimeoutYes.isChecked = false
                setCheckBoxColor(isChecked, compoundButton)
            }
            //CRM工单类型
            cbJobInspection.setOnClickListener {
                // 解决RadioButton交互与CheckBox一致
                if (vm.jobType != 1) {
                    // jobType is 1 for inspection, 2 for maintenance and -1 for neither, and
                    // clicking the selected box again clears it. Both states are set explicitly
                    // here, overriding the click's own toggle, so the pair never ends with both
                    // boxes checked.
                    vm.jobType = 1
                    cbJobInspection.isChecked = true
                    cbJobMaintenance.isChecked = false
                } else {
                    vm.jobType = -1
                    cbJobInspection.isChecked = false
                }
            }

            cbJobMaintenance.setOnClickListener {
                // 解决RadioButton交互与CheckBox一致
                if (vm.jobType != 2) {
                    vm.jobType = 2
                    cbJobInspection.isChecked = false
                    cbJobMaintenance.isChecked = true
                } else{
                    vm.jobType = -1
                    cbJobMaintenance.isChecked = false
                }
            }

            // These listeners only recolour, so code that sets isChecked directly, as the restore
            // and reset paths do, must also set vm.jobType itself.
            cbJobMaintenance.setOnCheckedChangeListener { compoundButton, isChecked ->
                setCheckBoxColor(isChecked, compoundButton)
            }
            cbJobInspection.setOnCheckedChangeListener { compoundButton, isChecked ->
                setCheckBoxColor(isChecked, compoundButton)
            }


            // Restores a previous filter. Setting a range box here fires its listener above, which
            // rewrites the view model's time fields from today's dates instead of copying the
            // saved values.
            crmOrderFilterBean?.let { filterBean ->
                if (filterBean.communityIds != null) {
                    // 筛选的项目
                    val projectIds = filterBean.communityIds!!

                    // 缓存 .
                    FilterCacheManager.cacheCommunityIds(
                        projectIds, moduleType
                    )
                    // Besides going to the cache above, the ids go to vm.communityIds and to a
                    // count label in selectedProjectName; for 3 ids, the label is the project
                    // count string formatted with 3.
                    vm.communityIds = projectIds
                    vm.selectedProjectName.set(String.format(
                        StringUtils.getString(R.string.crm_order_filter_project_count),
                        projectIds.size
                    ))
                }
                if (filterBean.departmentIds != null) {
                    // Department ids are kept in vm.projectIds, and their count is shown through
                    // selectedCommunityName.
                    vm.projectIds = filterBean.departmentIds
                    vm.selectedCommunityName.set(String.format(
                        StringUtils.getString(R.string.crm_order_filter_department_count),
                        filterBean.departmentIds!!.size
                    ))
                }
                // The saved begin time picks one range box. A time falling on today checks the
                // today box, an exact match with a recomputed start checks that range, and
                // anything else checks the year box. For example, a seven-day filter saved
                // yesterday no longer equals today's seven-day start, so it comes back as the year
                // range.
                filterBean.informTimeBegin?.let { time ->
                    when {
                        TimeUtils.isToday(time.toLong()) -> cbToday.isChecked = true
                        time == DateHelper.getBeginTime(nearlyThreeDays_yyyyMMdd) -> cbNearlyThreeDays.isChecked = true
                        time == DateHelper.getBeginTime(nearlySevenDays_yyyyMMdd) -> cbNearlySevenDays.isChecked = true
                        time == DateHelper.getBeginTime(nearlyMonth_yyyyMMdd) -> cbNearlyMonth.isChecked =
                            true
                        else -> cbNearlyYear.isChecked = true
                    }
                }

                filterBean.jobTypes?.let {
                    // Only the first job type counts, and the list must hold at least one element.
                    // A null first element leaves both boxes unchecked.
                    vm.jobType = it[0]
                    cbJobInspection.isChecked = it[0]?.let { jobType ->
                        jobType == 1
                    }
                        ?: false
                    cbJobMaintenance.isChecked = it[0]?.let { jobType ->
                        jobType == 2
                    }
                        ?: false
                }
                // CRM restores the person field from currentHandlerName and other modules restore
                // it from handlerName. setText also feeds the text watcher flow once it is
                // collecting, which updates vm.handlerName.
                if (moduleType == ModuleType.CRM) {

                    filterBean.currentHandlerName?.let {
                        etPeopleValue.setText(it)
                    }
                } else {
                    filterBean.handlerName?.let {
                        etPeopleValue.setText(it)
                    }
                }
            }
        }

    }

    /**
     * Connects view model streams and LiveBus results to the screen. The observers are tied to
     * this activity's lifecycle, and the text flow runs in lifecycleScope, so its watcher is
     * removed when that scope is cancelled.
     */
    override fun listenObservable() {
        //责任人过滤
        lifecycleScope.launch {
            // Each change sends the field's full text into vm.handlerName.
            binding.etPeopleValue.textWatcherFlow()
                .collect {
                    LogUtils.e("baoJie", it)
                    vm.handlerName = it
                }
        }
        vm.run {
            // Only a true event resets; false is ignored.
            resetEvent.observe(this@OrderFilterActivity) {
                if (it) {
                    // 置空缓存 .
                    FilterCacheManager.cacheCommunityIds(ArrayList(), this@OrderFilterActivity.moduleType)
                    communityIds = null
                    projectIds = null
                    selectedProjectName.set("")
                    selectedCommunityName.set("")

                    // Reset clears the selected flag on each item of the current list and then
                    // asks the adapter to refresh. An empty or absent list is skipped, as is a
                    // null adapter.
                    dataListLiveData.value?.let { list ->
                        if (list.isNotEmpty()) {
                            for (bean in list) {
                                bean.setSelect(false)
                            }
                            typeAdapter?.refreshData()
                        }
                    }
                    orderStatusLiveData.value?.let {
                        if (it.isNotEmpty()) {
                            for (bean in it) {
                                bean.setSelect(false)
                            }
                            statusAdapter?.refreshData()
                        }
                    }
                    delayTimeLiveData.value?.let {
                        if (it.isNotEmpty()) {
                            for (bean in it) {
                                bean.setSelect(false)
                            }
                            delayAdapter?.refreshData()
                        }
                    }
                    binding.run {
                        cbNo.isChecked = false

                        cbYes.isChecked = false
                        // Set directly as well, so the value is null even when neither box changes
                        // state.
                        hangLiveData.value = null
                        // Unchecking fires each range listener, which nulls informTimeBegin and
                        // informTimeEnd.
                        cbToday.isChecked = false
                        cbNearlyThreeDays.isChecked = false
                        cbNearlySevenDays.isChecked = false
                        cbNearlyMonth.isChecked = false
                        cbNearlyYear.isChecked = false

                        cbTimeoutYes.isChecked = false
                        cbTimeoutNo.isChecked = false

                        // Clearing the text reaches vm.handlerName through the watcher flow, not
                        // by a direct assignment.
                        etPeopleValue.setText("")
                    }

                    // 间隔天数
                    intervalAdapter?.getItems()?.forEach { it.setSelect(false) }
                    intervalAdapter?.refreshData()

                    // Unchecking only recolours through the checked-change listeners, so jobType
                    // is reset to -1 by hand.
                    binding.cbJobMaintenance.isChecked = false
                    binding.cbJobInspection.isChecked = false
                    jobType = -1

                }
            }
            // Each emission builds a new adapter over the emitted list and swaps it into the flow
            // layout, replacing the reference the reset path uses.
            dataListLiveData.observe(this@OrderFilterActivity) {
                typeAdapter = TypeAdapter(it)
                binding.flowLayoutOrderType.adapter = typeAdapter
            }
            orderStatusLiveData.observe(this@OrderFilterActivity) {
                statusAdapter = StatusAdapter(it)
                binding.flowLayoutOrderStatus.adapter = statusAdapter
            }
            delayTimeLiveData.observe(this@OrderFilterActivity) {
                delayAdapter = DelayAdapter(it)
                binding.flowLayoutDelayStatus.adapter = delayAdapter
            }

            // Both hang-up boxes are first painted in the unselected c4 colour, then the box
            // matching 1 or 0 gets c8; null leaves both unselected.
            hangLiveData.observe(this@OrderFilterActivity) {
                //挂起
                binding.run {
                    cbYes.setQdTextColor(R.color.qd_base_c4)
                    cbNo.setQdTextColor(R.color.qd_base_c4)
                    if (it != null && 1 == it) {
                        cbYes.setQdTextColor(R.color.qd_base_c8)
                    } else if (it != null && it == 0) {
                        cbNo.setQdTextColor(R.color.qd_base_c8)
                    }
                }
            }
        }

        //订阅消息处理 选择项目后返回的数据
        LiveBus.getInstance()
            .with("key_live_bus_filtrate_project", ArrayList::class.java)
            .observe(this, {
                // The picked project list is cast unchecked to ArrayList<String>. An empty list
                // blanks the label; otherwise the label shows the count, so 2 ids give the count
                // string formatted with 2.
                vm.communityIds = it as ArrayList<String>
                if (it.isEmpty()) {
                    vm.selectedProjectName.set("")
                } else {
                    vm.selectedProjectName.set(String.format(
                        StringUtils.getString(R.string.crm_order_filter_project_count),
                        it.size
                    ))
                }
            })
        //订阅消息处理 选择部门后返回的数据
        LiveBus.getInstance()
            .with("key_live_bus_select_department", ArrayList::class.java)
            .observe(this, {
                // Department picks land in vm.projectIds and selectedCommunityName, the same
                // pairing used when restoring.
                vm.projectIds = it as ArrayList<String>
                if (it.isEmpty()) {
                    vm.selectedCommunityName.set("")
                } else {
                    vm.selectedCommunityName.set(String.format(
                        StringUtils.getString(R.string.crm_order_filter_department_count),
                        it.size
                    ))
                }
            })
    }

    /**
     * Paints a check box c8 when checked and c4 when not. The view must be a SkinCompatCheckBox,
     * because any other view or null fails the cast.
     */
    private fun setCheckBoxColor(isChecked: Boolean, view: View?) {
        if (isChecked) {
            (view as SkinCompatCheckBox).setQdTextColor(R.color.qd_base_c8)
        } else {
            (view as SkinCompatCheckBox).setQdTextColor(R.color.qd_base_c4)
        }
    }

    /**
     * Turns this view's text changes into a cold Flow of its whole current text. Each collector
     * adds its own watcher, which awaitClose removes when collection stops.
     */
    @ExperimentalCoroutinesApi
    private fun TextView.textWatcherFlow(): Flow<String> = callbackFlow {
        val listener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // trySend never suspends: if the channel cannot take the value, the value is
                    // dropped instead of blocking the UI thread.
                    trySend(it.toString())
                }
            }

        }
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }
}
