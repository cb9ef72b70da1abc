/*
 * Turns a check order's standards into StandardFinishReq entries one at a time, and may upload
 * files along the way. generateCheckOrderStandardFinishReq stores the community name and an
 * iterator over the standards in this singleton's state, then starts nextStandardProcess. Each
 * step fills a request for one standard and adds it to the caller's list, then calls itself again,
 * sometimes from inside an upload callback. When the iterator runs out, success is called once.
 * The first upload failure calls error and ends the chain, and a new call replaces the shared
 * iterator and name.
 */
package com.taldabex.property.check.offline

import com.taldabex.commonlib.bean.CheckOrder
import com.taldabex.commonlib.bean.Standard
import com.taldabex.commonlib.order.api.CrmOrderCreateReq
import com.taldabex.commonlib.order.api.StandardFinishReq
import com.taldabex.commonlib.order.api.WorkOrderCustomField
import com.taldabex.commonlib.util.ImageTransformUtil
import lib.common.core.util.ErrorReporter
import app.shared.common.order.helper.FormFilterHolder

object CheckOrderReqUtil {
    /**
     * Set only by generateCheckOrderStandardFinishReq. nextStandardProcess reads it with !!, so
     * calling that method first would throw.
     */
    private var standardItemIterator: MutableIterator<Standard>? = null

    private fun nextStandardProcess(
        module: String,
        checkOrder: CheckOrder,
        standardFinishReqs: ArrayList<StandardFinishReq>,
        success: () -> Unit,
        error: (String) -> Unit
    ) {
        // 是否还存在下一条
        if (standardItemIterator!!.hasNext()) {
            val standardFinishReq = StandardFinishReq(module = module)
            // 获取下一条
            val standard: Standard = standardItemIterator!!.next()
            standardFinishReq.finishTime = System.currentTimeMillis()
            // A standard with a null orderId throws here. That ends the chain without calling
            // error or success.
            standardFinishReq.orderId = standard.orderId!!
            standardFinishReq.orderItemId = checkOrder.id
            standardFinishReq.orderItemStandardId = standard.id
            standardFinishReq.result = standard.resultState
            standardFinishReq.remark = standard.remark ?: ""
            // Example: result states [1 with no media, 3, 2] add the first request at once and
            // skip the second. The third is added after its form attachments upload, so the list
            // ends with two entries.
            when (standard.resultState) {
                // 正常：有图片时先上传
                1 -> {
                    if (null == standard.localMediaList || standard.localMediaList!!.isEmpty()) {
                        standardFinishReqs.add(standardFinishReq)
                        // When there is nothing to upload, the next step runs right away. This
                        // makes a chain of direct calls whose depth grows with each such standard
                        // in a row.
                        nextStandardProcess(module, checkOrder, standardFinishReqs, success, error)
                    } else {
                        ImageTransformUtil.uploadLocalMedia(
                            standard.localMediaList!!,
                            communityName,
                            { lists ->
                                standardFinishReq.attachFileBOList = lists
                                // The request is added only after the upload returns, so the list
                                // order follows the order of the standards.
                                standardFinishReqs.add(standardFinishReq)
                                nextStandardProcess(
                                    module,
                                    checkOrder,
                                    standardFinishReqs,
                                    success,
                                    error
                                )
                            }, {
                                // The chain stops here. Later standards are not processed and
                                // success is never called.
                                error(it)
                                ErrorReporter.instance.report(it)
                            })
                    }
                }
                // 异常：生成报事工单
                2 -> {
                    val createReq = CrmOrderCreateReq()
                    // If crmReportBean is null, every copied field stays null, but the request is
                    // still built and attached.
                    createReq.memo = standard.crmReportBean?.memo
                    createReq.orderTypeId = standard.crmReportBean?.orderTypeId
                    createReq.informCommunityId = standard.crmReportBean?.communityId
                    createReq.informCommunityName = standard.crmReportBean?.communityName
                    createReq.orderDetailTypeId = standard.crmReportBean?.orderDetailTypeId
                    createReq.informType = 1
                    createReq.source = "S004"
                    val fields = ArrayList<WorkOrderCustomField>()
                    val list = standard.crmReportBean?.formList
                    FormFilterHolder.instance.uploadFormAttachments(
                        list, fields, communityName, {
                            // fields is filled by the attachment upload, so it must finish before
                            // the custom fields are written into createReq.
                            FormFilterHolder.instance.fillCustomFields(list, fields, createReq)
                            standardFinishReq.createWorkOrderBO = createReq
                            standardFinishReqs.add(standardFinishReq)
                            nextStandardProcess(module, checkOrder, standardFinishReqs, success, error)
                        }, {
                            error(it)
                            ErrorReporter.instance.report(it)
                        })
                }
                // 未判定：不提交，处理下一条
                else -> nextStandardProcess(module, checkOrder, standardFinishReqs, success, error)
            }
        } else {
            success()
        }
    }

    /**
     * Read by both upload calls during a run and replaced by each new run.
     */
    var communityName: String? = null

    fun generateCheckOrderStandardFinishReq(
        module: String,
        checkOrder: CheckOrder, standards: ArrayList<Standard>,
        standardFinishReqs: ArrayList<StandardFinishReq>,
        communityName: String?,
        success: () -> Unit,
        error: (String) -> Unit
    ) {
        this.communityName = communityName
        standardItemIterator = standards.iterator()
        nextStandardProcess(module, checkOrder, standardFinishReqs, success, error)
    }


}
