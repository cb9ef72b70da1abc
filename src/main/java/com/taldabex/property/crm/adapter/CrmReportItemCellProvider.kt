/*
 * Binds the row parts every CRM report item shares and leaves each subclass to supply showText,
 * isFilled and bindInput. convert colours the title, toggles the required tip, echoes showText,
 * then calls bindInput. choose opens a selection page through ARouter with routeExtras and waits
 * on the LiveBus channel named by the route path for a non-null result. It then writes that result
 * into the item's value and refreshes the adapter.
 */
package com.taldabex.property.crm.adapter

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.property.crm.R
import com.taldabex.qdui.roundwidget.QDRoundTextView

/**
 * Crm上报适配器---item公共部分：标题、必填提示、提交时必填项未填写则标题标红、回显内容
 * 各组件只写自己的值与录入方式
 */
abstract class CrmReportItemCellProvider : BaseItemProvider<CrmFormBean>() {

    override val layoutId = R.layout.crm_report_item_cell_layout

    //是否已点击提交，用于必填项标红
    private var isOnCommit = false

    private var isOnOffline = false

    //路由选择时带给选择页的参数
    protected val routeExtras = Bundle()

    //等待选择页结果的观察者
    private var waiting: Observer<Any?>? = null

    fun setOnCommit(commit: Boolean) {
        isOnCommit = commit
    }

    fun setOnOffline(offline: Boolean) {
        isOnOffline = offline
    }

    /** 回显的内容 */
    open fun showText(value: CrmFormValue): String? = null

    /** 是否已填写 */
    open fun isFilled(value: CrmFormValue) = !showText(value).isNullOrEmpty()

    /** 该项的录入方式 */
    open fun bindInput(helper: BaseViewHolder, item: CrmFormBean) {}

    override fun convert(helper: BaseViewHolder, item: CrmFormBean) {
        //提交时必填项未填写则标题标红
        val empty = item.value?.let { !isFilled(it) } ?: true
        // Example: isOnCommit true, isRequired 1 and empty true give the red colour; if any one of
        // the three fails, the title keeps qd_base_c3.
        helper.getView<QDRoundTextView>(R.id.tv_report_cell_title).setQdTextColor(
            if (isOnCommit && item.isRequired == 1 && empty) R.color.qd_base_color_FF3C64 else R.color.qd_base_c3
        )
        //非必填时隐藏必填提示
        helper.setGone(R.id.tv_tip, item.isRequired == 0)
        helper.setText(R.id.tv_report_cell_title, item.title)
        //回显
        helper.setText(R.id.tv_report_cell_content, item.value?.let { showText(it) } ?: "")
        // Runs last, so a subclass's input setup can overwrite what the shared code put on the
        // row.
        bindInput(helper, item)
    }

    /** 该项的值，首次填写时创建 */
    protected fun valueOf(item: CrmFormBean) = item.value ?: CrmFormValue().also { item.value = it }

    /**
     * 通过路由打开选择页；选择页把结果发到以路由路径为key的LiveBus，收到后写入该项的值并刷新
     */
    @Suppress("UNCHECKED_CAST")
    protected fun choose(item: CrmFormBean, path: String, onChosen: (CrmFormValue, Any) -> Unit) {
        val bus = LiveBus.getInstance().with(path, Any::class.java) as MutableLiveData<Any?>
        // Each provider instance tracks one pending selection, so a new tap on any of its rows
        // drops the previous listener and only the latest tap receives a result.
        waiting?.let { bus.removeObserver(it) }
        //丢弃上一次的结果
        bus.value = null
        // observeForever hands the current value to a new observer at once; the null set just
        // before is skipped by the check below, so an old result is never written into this item.
        val observer = object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                if (value == null) return
                // Removing itself makes each selection apply exactly once.
                bus.removeObserver(this)
                waiting = null
                onChosen(valueOf(item), value)
                // Refreshing the whole list reruns convert, which echoes the new value and
                // recomputes the red title.
                getAdapter()?.notifyDataSetChanged()
            }
        }
        waiting = observer
        bus.observeForever(observer)
        // routeExtras is one Bundle per provider, so keys put for an earlier row are still sent
        // unless they are overwritten.
        ARouter.getInstance().build(path).with(routeExtras).navigation(context)
    }
}
