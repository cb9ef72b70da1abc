/*
 * A NestedScrollView that never scrolls on its own to bring a focused child into view.
 */
package com.taldabex.property.crm.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class NoFocusNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}


    /**
     * A zero delta means focus changes and child rectangle requests cause no automatic scroll.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        return 0
    }
}
