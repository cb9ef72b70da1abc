package com.taldabex.property.check

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.order.bean.CrmReportBean
import com.taldabex.property.launch.LostRoutes
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Binds an adapter in a RecyclerView of a started activity and reads its rows. */
object CheckTesting {
    fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
            activity.setContentView(it)
            relayout(it)
        }
    }

    fun relayout(list: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        list.measure(spec, View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <B : ViewDataBinding> row(list: RecyclerView, position: Int): B =
        DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!

    /** The bean the last CRM report route was opened with (the report screen is outside this app). */
    fun lastReport(): CrmReportBean? = LostRoutes.lost.last { it.path == "/crm/CrmReportCreateActivity" }
        .extras.getParcelable("crmReportBean")
}
