// Stand-in for Android-PickerView (com.bigkoo.pickerview, not on Maven Central): the time and
// options pickers as a dialog of NumberPicker wheels, with the members the app calls.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import java.util.Calendar

/**
 * A picker dialog at the bottom of the screen: the caller's layout (or a 取消 / 确定 bar) over the
 * wheels, which the subclasses add to [root]. 确定 returns the data and closes.
 */
abstract class BasePickerView(val context: Context, layoutRes: Int, customListener: CustomListener?) {
    protected val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val dialog = Dialog(context)

    init {
        if (layoutRes != 0) {
            val custom = LayoutInflater.from(context).inflate(layoutRes, root, false)
            customListener?.customLayout(custom)
            root.addView(custom)
        } else {
            root.addView(LinearLayout(context).apply {
                addView(Button(context).apply { text = "取消"; setOnClickListener { dismiss() } })
                addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
                addView(Button(context).apply { text = "确定"; setOnClickListener { returnData(); dismiss() } })
            })
        }
        dialog.setContentView(root)
        dialog.window?.setGravity(Gravity.BOTTOM)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    /** Hands the wheels' current values to the listener. */
    abstract fun returnData()
}

/** Year, month, day, hour, minute, second wheels (those of the builder's type are shown). */
class TimePickerView(private val builder: TimePickerBuilder) :
    BasePickerView(builder.context, builder.layoutRes, builder.customListener) {
    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )
    private val wheels = fields.map { NumberPicker(context) }

    init {
        val date = builder.date ?: Calendar.getInstance()
        val ranges = listOf(
            (builder.startDate?.get(Calendar.YEAR) ?: 1900)..(builder.endDate?.get(Calendar.YEAR) ?: 2100),
            1..12, 1..31, 0..23, 0..59, 0..59
        )
        val row = LinearLayout(context)
        fields.forEachIndexed { i, field ->
            val wheel = wheels[i]
            val label = builder.labels[i]
            wheel.wrapSelectorWheel = builder.cyclic
            wheel.minValue = ranges[i].first
            wheel.maxValue = ranges[i].last
            wheel.value = date.get(field) + if (field == Calendar.MONTH) 1 else 0
            if (!builder.centerLabel) wheel.setFormatter { "$it$label" }
            if (builder.type[i]) {
                row.addView(wheel, LinearLayout.LayoutParams(0, -2, 1f))
                if (builder.centerLabel) row.addView(TextView(context).apply { text = label })
            }
        }
        fitDays()
        wheels[0].setOnValueChangedListener { _, _, _ -> fitDays() }
        wheels[1].setOnValueChangedListener { _, _, _ -> fitDays() }
        root.addView(row)
    }

    /** The day wheel ends at the last day of the chosen month. */
    private fun fitDays() {
        wheels[2].maxValue = Calendar.getInstance().apply { clear(); set(wheels[0].value, wheels[1].value - 1, 1) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun returnData() {
        val c = Calendar.getInstance().apply { clear() }
        fields.forEachIndexed { i, field -> c.set(field, wheels[i].value - if (field == Calendar.MONTH) 1 else 0) }
        builder.listener.onTimeSelect(c.time, root)
    }
}

/** One wheel of options, each shown by its toString(). */
class OptionsPickerView<T>(private val builder: OptionsPickerBuilder) :
    BasePickerView(builder.context, 0, null) {
    private val wheel = NumberPicker(context)

    init {
        root.addView(wheel)
    }

    fun setPicker(items: List<T>) {
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(items.size - 1, 0)
        wheel.displayedValues = items.map { it.toString() }.toTypedArray().takeIf { it.isNotEmpty() }
    }

    fun setSelectOptions(option: Int) {
        wheel.value = option
    }

    override fun returnData() {
        builder.listener.onOptionsSelect(wheel.value, 0, 0, root)
    }
}
