package com.base.common.binding

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The binding adapters the bindings call: visibility from a flag, and a list's layout manager and
 * adapter.
 */
object CheckBoxBindingAdapter {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** [spanCount] 0: a vertical list; otherwise a grid of that many columns. */
    @JvmStatic
    fun setLayoutManager(recyclerView: RecyclerView, spanCount: Int) {
        recyclerView.layoutManager = if (spanCount == 0) LinearLayoutManager(recyclerView.context)
        else GridLayoutManager(recyclerView.context, spanCount)
    }

    @JvmStatic
    fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        recyclerView.adapter = adapter
    }
}
