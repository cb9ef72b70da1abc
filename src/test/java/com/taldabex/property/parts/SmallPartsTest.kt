/*
 * Checks three small components in a plain activity. NoFocusNestedScrollView keeps its scroll
 * position when a far child takes focus, while a stock NestedScrollView scrolls to it. Both
 * empty-person views show the same text and icon. PinyinComparator orders community beans by
 * firstPinyin, with a null value placed first.
 */
package com.taldabex.property.parts

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.taldabex.commonlib.R
import com.taldabex.commonlib.order.bean.OrderCommunityBean
import com.taldabex.commonlib.order.viewmodel.PinyinComparator
import com.taldabex.property.crm.widget.NoFocusNestedScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.OrderPersonEmptyLayoutProvider
import unnamed.OrderPersonEmptyView

/** Small parts (scroll view, empty person views, pinyin order). */
@RunWith(RobolectricTestRunner::class)
class SmallPartsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Scrolls [scroll] to a focusable view below 3000 px of content, returns its scroll. */
    private fun focusFarChild(scroll: NestedScrollView): Int {
        // The target is also focusable in touch mode, so requestFocus can succeed whether or not
        // the window is in touch mode.
        val target = View(activity).apply { isFocusable = true; isFocusableInTouchMode = true }
        scroll.addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // A 3000 px spacer inside an 800 px high viewport puts the target well below the
            // visible area, so a stock scroll view has to scroll to reveal it.
            addView(View(activity), LinearLayout.LayoutParams(100, 3000))
            addView(target, LinearLayout.LayoutParams(100, 100))
        })
        activity.setContentView(scroll)
        // Measure and layout are forced to 500x800 so the scroll view has a real viewport before
        // focus is requested.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 500, 800)
        assertTrue(target.requestFocus())
        return scroll.scrollY
    }

    @Test
    fun noFocusScrollViewStaysWhenChildTakesFocus() {
        assertTrue(focusFarChild(NestedScrollView(activity)) > 0)
        // The no-focus variant stays at 0 even though focus reached the child.
        assertEquals(0, focusFarChild(NoFocusNestedScrollView(activity)))
    }

    @Test
    fun orderPersonEmptyViewsShowIconAndText() {
        for (view in listOf(OrderPersonEmptyView().createView(activity), OrderPersonEmptyLayoutProvider().createView(activity))) {
            assertEquals("没有搜索到相关人员", view.findViewById<TextView>(R.id.empty_content).text.toString())
            // createdFromResId shows that the image came from the no-search drawable, not just
            // that some drawable is set.
            assertEquals(R.drawable.common_icon_no_search, shadowOf(view.findViewById<ImageView>(R.id.iv_png).drawable).createdFromResId)
        }
    }

    @Test
    fun pinyinComparatorOrdersByFirstPinyin() {
        val names = listOf("Z" to "张江", "B" to "北园", null to "未知", "A" to "安居")
            .map { OrderCommunityBean(name = it.second, firstPinyin = it.first) }
        // The entry with a null firstPinyin sorts before A, and B and Z follow in alphabetical
        // order.
        assertEquals(listOf("未知", "安居", "北园", "张江"), names.sortedWith(PinyinComparator()).map { it.name })
    }
}
