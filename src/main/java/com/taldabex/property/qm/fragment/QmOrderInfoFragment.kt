/*
 * Shows an order's standards as a vertical list and opens a screen for a standard when it is
 * tapped. Order data arrives on the LiveBus key "key_qmOrderData". Each emission refreshes the
 * view model's order fields, swaps in locally stored standards, and reorders the list so
 * unfinished standards come first, then hands it to the adapter. Taps read those view-model fields
 * to decide editability and which activity to start, so they follow the latest emission.
 */
package com.taldabex.property.qm.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.taldabex.base.fragment.BaseFragment
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard
import com.taldabex.offline.data.QmListManage
import com.taldabex.property.em.BR
import com.taldabex.property.qm.R
import com.taldabex.property.qm.activity.QmStandardDetailActivity
import com.taldabex.property.qm.activity.QmStandardUndoneActivity
import com.taldabex.property.qm.adapter.QmWorkOrderAdapter
import com.taldabex.property.qm.databinding.QmOrderInfoBinding
import com.taldabex.property.qm.viewmodel.QmOrderInfoViewModel

class QmOrderInfoFragment : BaseFragment<QmOrderInfoBinding, QmOrderInfoViewModel>() {

    private lateinit var qmWorkOrderAdapter: QmWorkOrderAdapter
    /**
     * Starts from the arguments. The tap handler can only switch it to false, and it keeps that
     * value for later taps.
     */
    private var editable = false
    var forceInOffline = false
    var doneStandardList = arrayListOf<Standard>()
    var undoneStandardList = arrayListOf<Standard>()
    var standardList = arrayListOf<Standard>()

    override fun getLayoutId(): Int {
        return R.layout.qm_order_info
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * Both keys must be set, because initData reads them with non-null assertions. The offline
         * key is spelled "ForceInOffline" here and in initData.
         */
        fun newInstance(editable: Boolean, forceInOffline: Boolean):QmOrderInfoFragment {
            val args = Bundle()
            val fragment = QmOrderInfoFragment()
            args.putBoolean("editable", editable)
            args.putBoolean("ForceInOffline", forceInOffline)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        arguments?.apply {
            // Throws if either key is missing or not a Boolean, so create the fragment through
            // newInstance.
            editable = this["editable"]!! as Boolean
            forceInOffline = this["ForceInOffline"]!! as Boolean
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        dismissTitleLayout()
        binding.rlvContent.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The adapter starts with whatever list the view model holds at this point, and
        // listenObservable replaces its contents later.
        qmWorkOrderAdapter = QmWorkOrderAdapter(vm.standardList){ standard ->
            if(vm.orderState == "1")
                editable = false
            else if(vm.orderState == "2" && vm.planStartTime.toLong() > System.currentTimeMillis())
                editable = false
            else if(vm.orderState > "2" && standard.resultState == 0)
                editable = false
            // resultState 0 opens the undone screen, the only one given the editable flag. Values
            // 1 to 3 open the detail screen, and any other value opens nothing.
            val intent = when(standard.resultState){
                0 -> Intent(mActivity, QmStandardUndoneActivity::class.java).apply {
                    putExtra("intent_parcelable_key", standard)
                    putExtra("intent_string_key", vm.module)
                    putExtra("intent_boolean_key", editable)
                    putExtra("forceInOffline", forceInOffline)
                }
                1,2,3 -> Intent(mActivity, QmStandardDetailActivity::class.java).apply {
                    putExtra("intent_parcelable_key", standard)
                    putExtra("forceInOffline", forceInOffline)
                    putExtra("intent_string_key", vm.module)
                }
                else -> null
            }
            if (intent != null) {
                // Order details are attached only after an emission has set them.
                vm.orderDetailData?.apply {
                    intent.putExtra("intent_data", this)
                }
                ActivityUtils.startActivity(intent)
            }
        }
        binding.rlvContent.adapter = qmWorkOrderAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun listenObservable() {
        LiveBus.getInstance().with("key_qmOrderData", CommonOrderDetailData::class.java).observe(mActivity){
            vm.orderDetailData = it
            vm.orderState = it.state
            vm.module = it.module
            vm.planStartTime = it.planStartTime
            // The lists are cleared first so each emission rebuilds them instead of appending.
            doneStandardList.clear()
            undoneStandardList.clear()
            it.standardList?.apply {
                forEachIndexed { index, standard ->
                    // Use the stored version of the standard when one exists
                    val storedStandard = QmListManage.getInstance().queryStandard("S002", it.id, standard.id, standard.id)
                    // This writes the stored standard back into the emitted order's own list, so
                    // the order held in the view model carries it too.
                    storedStandard?.let { stored ->
                        set(index, stored)
                    }
                    // The split reads the element after the stored version replaced it.
                    if(this[index].resultState == 0)
                        undoneStandardList.add(this[index])
                    else
                        doneStandardList.add(this[index])

                }
            }
            // For example, standards with resultState 1, 0, 2 come out as 0, 1, 2: undone first,
            // with each group kept in emitted order.
            standardList.clear()
            standardList.addAll(undoneStandardList)
            standardList.addAll(doneStandardList)
            // The view model gets this fragment's own list object, which is cleared and refilled
            // on the next emission.
            vm.standardList = standardList
            qmWorkOrderAdapter.updateList(standardList)
        }
    }
}
