/*
 * Builds an EpSubmitAdapter in a bare activity with three PrefabField rows: one editable text row
 * and two date rows that show their error. Typing in the text row writes back to the field's
 * fieldValue. changeDate applies a value only to the row whose key matches the given field, "day"
 * here.
 */
package com.taldabex.enterprise

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.bean.PrefabField
import com.taldabex.enterprise.adapter.EpSubmitAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The submit form's rows by itemType, and changeDate on the matching row. */
@RunWith(RobolectricTestRunner::class)
class EpSubmitAdapterTest {
    @Test
    fun rowsByTypeAndChangeDateUpdatesTheMatchingRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = EpSubmitAdapter()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(rv)
        adapter.setList(listOf(PrefabField(1, "name", "名称", "甲"), PrefabField(2, "day", "日期", isShowError = true),
            PrefabField(2, "end", "结束日期", isShowError = true)))
        // Idling the main looper lets the RecyclerView lay out its rows before they are read by
        // index.
        ShadowLooper.idleMainLooper()
        val input = rv.getChildAt(0).findViewById<EditText>(R.id.et_value)
        assertEquals("甲", input.text.toString())
        input.setText("乙")
        assertEquals("乙", adapter.data[0].fieldValue)

        adapter.changeDate(PrefabField(2, "day", fieldValue = "2024-05-01"))
        ShadowLooper.idleMainLooper()
        fun shown(row: Int) = rv.getChildAt(row).run {
            findViewById<TextView>(R.id.tv_value).text.toString() to (findViewById<View>(R.id.tv_error).visibility == View.VISIBLE)
        }
        assertEquals("2024-05-01" to false, shown(1))
        // The "end" row keeps its empty value and its error, while the "day" row took the date and
        // hid its error.
        assertEquals("" to true, shown(2))
    }
}
