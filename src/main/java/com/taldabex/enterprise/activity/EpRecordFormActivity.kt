/*
 * Shows an order's record form. It loads detail for an order id that ARouter injects, fills a list
 * from the view model's order items, and loads a signature image. Two buttons first request
 * storage permission. Then each renders the whole scroll view into one bitmap: one saves it to the
 * gallery, the other writes it to a local file and shares that path as an image. The view model's
 * showLoading and showContent calls bracket each render-and-save pass, and results return to the
 * main thread for toasts.
 */
package com.taldabex.enterprise.activity

import android.Manifest
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.common.util.DateHelper
import app.lib.image.loader.EpRoutes
import app.lib.share.core.ShareManager
import app.lib.share.core.model.ShareParams
import app.lib.share.core.model.ShareType
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taldabex.base.activity.BaseActivity
import com.taldabex.commonlib.util.ImageTransformUtil
import com.taldabex.enterprise.R
import com.taldabex.enterprise.adapter.EpRecordFormNormalAdapter
import com.taldabex.enterprise.databinding.EpAcRecordFormBinding
import com.taldabex.enterprise.viewmodel.EpRecordFormViewModel
import com.taldabex.property.em.BR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_enterprise/EpRecordFormActivity")
@NBSInstrumented
class EpRecordFormActivity :
    BaseActivity<EpAcRecordFormBinding, EpRecordFormViewModel>() {

    /**
     * Set only by the ARouter inject call in initView. If the route carried no orderId it stays
     * null, and that null is handed to getDetailData unchanged.
     */
    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = null
    /**
     * Assigned in initRecyclerView. The orderItems observer calls setList on it, so items arriving
     * before initView has run would hit an uninitialized lateinit.
     */
    private lateinit var adapter: EpRecordFormNormalAdapter

    override fun getLayoutId(): Int {
        return R.layout.ep_ac_record_form
    }

    override fun getVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        vm.getDetailData(orderId)
    }

    override fun initView() {
        ARouter.getInstance().inject(this)
        dismissTitleLayout()
        DateHelper.fitTitleBar(this, binding.rlTitle)
        initRecyclerView()
    }

    override fun listenObservable() {
        vm.orderItems.observe(this){
            adapter.setList(it)
        }
        vm.signData.observe(this){
            showImage(it)
        }

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.btnSavePic.setOnClickListener {
            requestSavePicPermission(it)
        }
        binding.btnShareWx.setOnClickListener {
            requestShareWxPermission(it)
        }
    }

    private fun requestShareWxPermission(view: View) {
        DateHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "权限获取失败") {
            doShareWx()
        }
    }

    private fun requestSavePicPermission(view: View) {
        DateHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "权限获取失败") {
            doSavePic()
        }
    }

    private fun doSavePic() {
        vm.showLoading()
        // The bitmap is drawn from live views on the calling thread. Only the save step below
        // moves to Dispatchers.Default.
        val bitmap = ImageTransformUtil.generateBigBitmapByScrollView(binding.nsv)
        if (bitmap == null) {
            // Undoes the earlier showLoading, so a failed render does not leave the loading state
            // on.
            vm.showContent()
            ToastUtils.showShort("生成图片失败")
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val result = ImageTransformUtil.saveBitmapToGallery(mContext, bitmap)
            // Back on Main for UI work. showContent runs before either toast, so loading ends
            // whether the save succeeded or not.
            withContext(Dispatchers.Main) {
                vm.showContent()
                // An empty result from saveBitmapToGallery is counted as a failed save.
                if (result.isNotEmpty()) {
                    ToastUtils.showShort("保存成功")
                } else {
                    ToastUtils.showShort("保存失败")
                }
            }
        }
    }

    private fun doShareWx() {
        vm.showLoading()
        val bitmap = ImageTransformUtil.generateBigBitmapByScrollView(binding.nsv)
        if (bitmap == null) {
            vm.showContent()
            ToastUtils.showShort("生成图片失败")
            return
        }

        lifecycleScope.launch(Dispatchers.Default) {
            val path = ImageTransformUtil.saveBitmapToLocal(mContext, bitmap)
            withContext(Dispatchers.Main) {
                vm.showContent()
                // A null or empty path means the local write failed. In that case no share is
                // attempted.
                if (path.isNullOrEmpty()) {
                    ToastUtils.showShort("保存失败")
                } else {
                    val shareParams = ShareParams(imagePath = path, shareType = ShareType.IMAGE)
                    ShareManager.share(mContext, shareParams)
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvForm.layoutManager = LinearLayoutManager(this)
        adapter = EpRecordFormNormalAdapter(null)
        binding.rvForm.adapter = adapter
        // Turned off so the list scrolls as part of binding.nsv. That is the same scroll view the
        // save and share paths render into a single bitmap.
        binding.rvForm.isNestedScrollingEnabled = false
    }

    private fun showImage(data: String) {
        EpRoutes.imgLoader.loadImage(mContext, data, binding.ivSign)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
