/*
 * Reads the standard, the offline flag and the order from the launching intent. It shows the
 * standard on its own in a vertical list through CheckStandardDoneItemAdapter, which also receives
 * the order and the offline flag.
 */
package com.taldabex.property.qm.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard
import com.taldabex.property.check.adapter.CheckStandardDoneItemAdapter
import com.taldabex.property.qm.R

/**
 * Shows one judged standard of a QM order (intent_parcelable_key) read-only, in the finished
 * standard row of the check module; intent_data is the whole order, when known.
 */
class QmStandardDetailActivity : AppCompatActivity() {
    var standard: Standard? = null
    var forceInOffline = false
    var orderData: CommonOrderDetailData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qm_activity_standard)
        setTitle(R.string.qm_standard_detail_title)
        standard = intent.getParcelableExtra("intent_parcelable_key")
        forceInOffline = intent.getBooleanExtra("forceInOffline", false)
        orderData = intent.getParcelableExtra("intent_data")
        // Without a standard the list never gets a layout manager or an adapter, so it shows
        // nothing.
        val item = standard ?: return
        val adapter = CheckStandardDoneItemAdapter(mutableListOf(item), orderData)
        // The flag is false when the extra is absent. It is set before the adapter is attached to
        // the list.
        adapter.forceInOffline = forceInOffline
        findViewById<RecyclerView>(R.id.rv_standard).apply {
            layoutManager = LinearLayoutManager(this@QmStandardDetailActivity)
            this.adapter = adapter
        }
    }
}
