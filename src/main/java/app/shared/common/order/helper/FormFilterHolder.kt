package app.shared.common.order.helper

import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.order.api.CrmOrderCreateReq
import com.taldabex.commonlib.order.api.WorkOrderCustomField
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.util.ImageTransformUtil

/**
 * Turns a filled CRM report form into the custom fields of a create request: the photos (4) and
 * the signature (9) are uploaded first, one row after another, and become fields holding their
 * URLs; the other rows become fields holding their value as text.
 */
class FormFilterHolder private constructor() {

    fun uploadFormAttachments(
        list: List<CrmFormBean>?,
        fields: ArrayList<WorkOrderCustomField>,
        communityName: String?,
        success: () -> Unit,
        error: (String) -> Unit
    ) {
        val rows = list.orEmpty().filter { it.operateType == 4 || it.operateType == 9 }.iterator()
        fun next() {
            if (!rows.hasNext()) return success()
            val row = rows.next()
            val medias = if (row.operateType == 4) row.value?.imageValue.orEmpty()
            else listOfNotNull(row.value?.signatureValue?.let { LocalMedia(path = it) })
            if (medias.isEmpty()) return next()
            ImageTransformUtil.uploadLocalMedia(medias, communityName, { urls ->
                fields.add(WorkOrderCustomField(row.operateType, row.title, urls.joinToString(",")))
                next()
            }, error)
        }
        next()
    }

    /** Adds the rows other than photos and signature to [fields] and hands them to [createReq]. */
    fun fillCustomFields(list: List<CrmFormBean>?, fields: ArrayList<WorkOrderCustomField>, createReq: CrmOrderCreateReq) {
        list.orEmpty().forEach { row ->
            val v = row.value ?: return@forEach
            val text = when (row.operateType) {
                1 -> v.textValue
                2 -> v.radioValue
                3 -> v.multiChoiceValue?.joinToString(",")
                5 -> v.locationValue?.let { it.formattedAddress ?: it.spaceName }
                6 -> v.equipmentValue?.equipmentName
                7 -> v.appointmentValue?.toString()
                8 -> v.assignerValue?.userName
                10 -> v.cooperatorValue?.joinToString(",") { it.userName.orEmpty() }
                else -> null
            }
            if (text != null) fields.add(WorkOrderCustomField(row.operateType, row.title, text))
        }
        createReq.workOrderCustomFieldBOS = fields
    }

    companion object {
        @JvmStatic
        val instance = FormFilterHolder()
    }
}
