/*
 * Shows the details of one submitted questionnaire, opened by route path with an id and a
 * questionType. questionType 1 selects the title resource qd_rv_order_evaluate_title; any other
 * value, or null, selects qd_rv_order_visit_title. Both values are passed to the view model's
 * load, and its result arrives through vm.liveEvent. An RvEvaluateQuesDetail result fills the list
 * from its custom entries, each given a built RvFormRuleBean. An RvVisitQuesDetail result fills it
 * with two lists joined into one. An error clears the list, shows the empty view and toasts the
 * message. Lifecycle overrides are wrapped in NBS tracing calls.
 */
package com.taldabex.property.revisit.activity

import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.taldabex.base.activity.BaseActivity
import com.taldabex.commonlib.widget.SimpleDividerItemDecoration
import com.taldabex.property.em.BR
import com.taldabex.property.revisit.R
import com.taldabex.property.revisit.bean.RvEvaluateQuesDetail
import com.taldabex.property.revisit.bean.RvFormRuleBean
import com.taldabex.property.revisit.bean.RvVisitQuesDetail
import com.taldabex.property.revisit.databinding.RvActivityQuestionDetailBinding
import com.taldabex.property.revisit.viewmodel.RvQuestionDetailViewModel
import common.base.ui.util.EmptyViewHelper
import lib.common.core.util.ToastUtil
import common.base.ui.util.TextWatcherFactory
import common.http.core.model.result.ApiResult as DataResult

/**
 * @description 评价/回访详情
 */
@Route(path = "/revisit/RvQuestionDetailActivity")
@NBSInstrumented
class RvQuestionDetailActivity : BaseActivity<RvActivityQuestionDetailBinding, RvQuestionDetailViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Starts as an empty string and is passed unchanged to the load if the intent has no id extra.
     */
    @Autowired(name = "id")
    @JvmField
    var id: String? = ""

    /**
     * Starts as 1, so a route opened without questionType takes the qd_rv_order_evaluate_title
     * branch in initData.
     */
    @Autowired(name = "questionType")
    @JvmField
    var questionType: Int? = 1


    override fun getLayoutId(): Int {
        return R.layout.rv_activity_question_detail
    }

    override fun getVariableId(): Int {
        return BR.VM
    }

    override fun initData() {
        // Example: questionType 2 or null picks qd_rv_order_visit_title; only exactly 1 picks
        // qd_rv_order_evaluate_title.
        if (questionType != null && questionType == 1) {
            setTitleText((getString(R.string.qd_rv_order_evaluate_title)))
        } else {
            setTitleText((getString(R.string.qd_rv_order_visit_title)))
        }
        // The same questionType that picked the title is passed on, along with id, so the title
        // and the loaded data use the same value.
        vm.getData(questionType, id)
    }

    override fun initView() {
        // Injection runs at the start of initView so id and questionType hold the route values
        // before the rest of the setup runs.
        ARouter.getInstance().inject(this)
        TextWatcherFactory.setupToolbar(this, toolbarViewModel)
        // Adds a divider between the rows of the question list.
        binding.rvQuesList.addItemDecoration(SimpleDividerItemDecoration(mContext))
    }

    override fun listenObservable() {
        vm.liveEvent.observe(this) {
            when (it.type) {
                7 -> {
                    when (it.data) {
                        is DataResult.Success<*> -> {
                            // The empty view is set before the list so that an empty or null
                            // result shows the placeholder text.
                            vm.adapter.setEmptyView(EmptyViewHelper.createEmptyView(text = "暂无数据"))
                            var data = it.data.data()
                            // The payload type, not questionType, decides how the list is built; a
                            // payload of any other type leaves the adapter's list unchanged.
                            if (data is RvEvaluateQuesDetail) {
                                // Each custom entry gets a new subsidiaryDTO carrying its own
                                // rulesScore and rulesType plus a fixed 999, with every other
                                // field null; a null customDTOList skips this loop, and null is
                                // then passed to setList.
                                data.customDTOList?.forEach { custom ->
                                    custom.subsidiaryDTO = RvFormRuleBean(
                                        null, null, null, custom.rulesScore, custom.rulesType,
                                        null, null, null, null, null, 999, null
                                    )
                                }
                                vm.adapter.setList(data.customDTOList)

                            } else if (data is RvVisitQuesDetail) {
                                // The list is typed Any because it mixes both kinds of entries, so
                                // the adapter has to render each of them.
                                var allData = arrayListOf<Any>()
                                // Example: 2 visitCustomList entries and 3 visitScoreCustomList
                                // entries give 5 rows, with the two visitCustomList entries first.
                                allData.addAll(data.visitCustomList)
                                allData.addAll(data.visitScoreCustomList)
                                vm.adapter.setList(allData)

                            }
                        }
                        is DataResult.Error -> {
                            // Clearing the list removes rows from an earlier successful load, so
                            // only the empty view remains.
                            vm.adapter.setList(null)
                            vm.adapter.setEmptyView(EmptyViewHelper.createEmptyView(text = "暂无数据"))
                        }
                    }
                    // As in the evaluate screen, the error message is shown to the user as a
                    // toast.
                    if (it.data is DataResult.Error) {
                        ToastUtil.show(it.data.errorMessage())
                    }
                }
            }

        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate and is marked finished right after it.
        NBSTraceEngine.startTracing(RvQuestionDetailActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only delegates to the default key handling.
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(RvQuestionDetailActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(RvQuestionDetailActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(RvQuestionDetailActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The stop is reported to the NBS state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(RvQuestionDetailActivity::class.java.name)
        super.onStop()
    }
}
