/*
 * Reads the standard, its edit permission, the offline flag and the order from the launching
 * intent. It marks the standard editable or not, then shows it on its own in a vertical list
 * through CheckStandardUndoneItemAdapter.
 */
package com.taldabex.property.qm.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard
import com.taldabex.property.check.adapter.CheckStandardUndoneItemAdapter
import com.taldabex.property.qm.R

/**
 * Judges one undone standard of a QM order (intent_parcelable_key) in the standard row of the
 * check module; intent_boolean_key says whether it may be edited, intent_data is the whole order,
 * when known.
 */
class QmStandardUndoneActivity : AppCompatActivity() {
    var standard: Standard? = null
    var editable = false
    var forceInOffline = false
    var orderData: CommonOrderDetailData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qm_activity_standard)
        setTitle(R.string.qm_standard_undone_title)
        standard = intent.getParcelableExtra("intent_parcelable_key")
        editable = intent.getBooleanExtra("intent_boolean_key", false)
        forceInOffline = intent.getBooleanExtra("forceInOffline", false)
        orderData = intent.getParcelableExtra("intent_data")
        // A missing standard leaves the list with no adapter or layout manager.
        val item = standard ?: return
        // The permission is written onto the standard before the adapter is built, so the adapter
        // sees it through the item. An absent extra means read-only.
        item.editable = editable
        val adapter = CheckStandardUndoneItemAdapter(mutableListOf(item))
        adapter.forceInOffline = forceInOffline
        // The order is handed over only when present. Otherwise setAdapterOrderData is never
        // called.
        orderData?.let { adapter.setAdapterOrderData(it) }
        findViewById<RecyclerView>(R.id.rv_standard).apply {
            layoutManager = LinearLayoutManager(this@QmStandardUndoneActivity)
            this.adapter = adapter
        }
    }
}
