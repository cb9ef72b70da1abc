/*
 * Validates and submits an evaluation form built from evaluateReq.customDTOList. The submit
 * command checks the required entries, then walks the list with the shared formIterator, uploading
 * local media for type 4 entries one at a time and storing the returned attachments on each entry.
 * Only after the last entry does it send evaluateReq through the repository. On success it raises
 * two LiveBus refresh flags and posts NavigationEvent(2) on backEvent; an API error shows its
 * message. getData loads the detail and forwards it to the view through liveEvent.
 */
package com.taldabex.property.revisit.viewmodel

import android.view.View
import com.taldabex.base.livebus.LiveBus
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.util.ImageTransformUtil
import com.taldabex.property.revisit.R
import com.taldabex.property.revisit.adapter.RvFormAdapter
import com.taldabex.property.revisit.bean.RvEvaluateReq
import com.taldabex.property.revisit.bean.RvFormBean
import com.taldabex.property.revisit.bean.RvFormRuleBean
import com.taldabex.property.revisit.constant.LiveBusKey
import com.taldabex.property.revisit.repository.RvEvaluateRepository
import com.taldabex.base.bindCommand.BindingCommand
import frame.core.base.binding.NavigationEvent
import lib.common.core.util.ToastUtil
import common.http.core.model.result.ApiResult

class RvOrderEvaluateViewModel : BaseViewModel<RvEvaluateRepository>() {
    /**
     * Cursor shared by submit and the recursive uploadImage; submit reassigns it each time, so a
     * retry starts again from the first entry.
     */
    private var formIterator: Iterator<RvFormBean>? = null
    val evaluateReq = RvEvaluateReq()
    val adapter = RvFormAdapter(true)
    val onSubmitClick = BindingCommand<View> {
        submit()
    }

    /**
     * Stops at the first required entry that fails the check for its type, so at most one toast is
     * shown per submit; entries that are not required, and types not listed, pass, and an empty
     * list returns true.
     */
    private fun checkFormData(list: ArrayList<RvFormBean>): Boolean {
        for (item in list) {
            if (item.isRequired == 1) {
                when (item.type) {
                    2, 3 -> {
                        // at least one option has to be checked
                        if (item.subsidiaryDTO?.customWordList?.any { it.isCheck == 1 } != true) {
                            ToastUtil.show("请填写必填项")
                            return false
                        }
                    }
                    4 -> {
                        if (item.localMediaList.isNullOrEmpty()) {
                            ToastUtil.show("请添加图片")
                            return false
                        }
                    }
                    1, 11 -> {
                        if (item.subsidiaryDTO?.textDescription.isNullOrEmpty()) {
                            ToastUtil.show("请填写必填项")
                            return false
                        }
                    }
                    12 -> {
                        val rulesScore = item.subsidiaryDTO?.rulesScore
                        // A missing score fails, as does any score whose Int value is zero or
                        // negative.
                        if (rulesScore == null || rulesScore.toInt() <= 0)
                        {
                            ToastUtil.show("请评分")
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    private fun submit() {
        // A null customDTOList returns before validation, so no loading state is shown.
        if (checkFormData(evaluateReq.customDTOList ?: return)) {
            showLoading()
            formIterator = evaluateReq.customDTOList?.iterator()
            // The submit lambda runs only after every entry has gone through upload; the first
            // failed upload ends the chain with just showContent, so no request is sent.
            uploadImage({
                repository.submitEvaluate(
                    evaluateReq,
                    {
                        showContent()
                        // showContent runs before the branch so the loading state ends on both
                        // outcomes.
                        when (it) {
                            is ApiResult.Success -> {
                                ToastUtil.showWithIcon(R.drawable.qdui_icon_notify_done, "提交成功")
                                // Sets two refresh flags on LiveBus keys before navigating away.
                                LiveBus.getInstance().with(LiveBusKey.KEY_CRM_ORDER_LIST_REFRESH, Boolean::class.java)
                                    .value = true
                                LiveBus.getInstance()
                                    .with("key_crm_work_bench_count_refresh", Boolean::class.java)
                                    .value = true
                                backEvent.value = NavigationEvent(2)
                            }
                            is ApiResult.Error -> {
                                ToastUtil.show(it.errorMessage())
                            }
                        }
                    })
            }, {
                showContent()
            })
        }
    }

    /**
     * Calls success straight away for entries that are not type 4 and for type 4 entries without
     * local media, so the chain in uploadImage keeps moving.
     */
    private fun upload(form: RvFormBean, success: () -> Unit, error: (msg: String) -> Unit) {
        if (form.type == 4) {
            val localMediaList = form.localMediaList
            if (localMediaList.isNullOrEmpty()) {
                success()
            } else {
                ImageTransformUtil.uploadLocalMedia(
                    localMediaList,
                    evaluateReq.informCommunityName,
                    {
                        // The rule bean is created when missing so the attachments can be stored;
                        // this changes the entry inside customDTOList, which evaluateReq sends.
                        if (form.subsidiaryDTO == null) {
                            form.subsidiaryDTO = RvFormRuleBean()
                        }
                        form.subsidiaryDTO?.attachFiles = it
                        success()
                    },
                    {
                        // Only the error callback runs here, so uploadImage is not called again
                        // and the chain stops.
                        error(it)
                        ToastUtil.show("图片上传失败，请重试")
                    })
            }
        } else {
            success()
        }
    }

    // uploads the images of the forms one after another, then calls uploadSuccess
    private fun uploadImage(uploadSuccess: () -> Unit, uploadImageError: (msg: String) -> Unit) {
        // Each success callback calls uploadImage again and advances the iterator. For example,
        // with three entries where only the second is type 4 with media, the first passes at once,
        // the second waits for its upload, the third passes, and then uploadSuccess runs.
        if (formIterator!!.hasNext()) {
            upload(formIterator!!.next(),
                { uploadImage(uploadSuccess, uploadImageError) }, uploadImageError)
        } else {
            uploadSuccess()
        }
    }

    fun getData(orderId: String?) {
        showLoading()
        repository.getEvaluateDetail(orderId, { resp ->
            showContent()
            liveEvent.value = NavigationEvent(7, resp)
        })
    }
}
