// Stand-in for Android-PickerView (com.bigkoo.pickerview, not on Maven Central): the builders of
// the time and options pickers, with the settings the app uses.
package com.bigkoo.pickerview.builder

import android.content.Context
import androidx.annotation.LayoutRes
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

/** Builds a [TimePickerView]; [listener] gets the time on returnData(). */
class TimePickerBuilder(val context: Context, val listener: OnTimeSelectListener) {
    /** Which of year, month, day, hour, minute, second have a wheel. */
    var type = booleanArrayOf(true, true, true, false, false, false)
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var date: Calendar? = null
    var labels = arrayOf("年", "月", "日", "时", "分", "秒")
    var centerLabel = true
    var cyclic = false
    var layoutRes = 0
    var customListener: CustomListener? = null

    fun setType(type: BooleanArray) = apply { this.type = type }

    fun setRangeDate(startDate: Calendar?, endDate: Calendar?) = apply {
        this.startDate = startDate
        this.endDate = endDate
    }

    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) =
        apply { labels = arrayOf(year, month, day, hours, mins, seconds) }

    /** true: each label stands once beside its wheel; false: it follows every value on the wheel. */
    fun isCenterLabel(centerLabel: Boolean) = apply { this.centerLabel = centerLabel }

    fun setDate(date: Calendar?) = apply { this.date = date }

    /** Whether the wheels wrap around from their last value to their first. */
    fun isCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }

    /** The caller's layout over the wheels, in place of the 取消 / 确定 bar. */
    fun setLayoutRes(@LayoutRes res: Int, listener: CustomListener) = apply {
        layoutRes = res
        customListener = listener
    }

    fun build() = TimePickerView(this)
}

/** Builds an [OptionsPickerView]; [listener] gets the chosen index on returnData(). */
class OptionsPickerBuilder(val context: Context, val listener: OnOptionsSelectListener) {
    fun <T> build() = OptionsPickerView<T>(this)
}
