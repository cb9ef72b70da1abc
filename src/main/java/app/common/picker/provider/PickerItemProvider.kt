package app.common.picker.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.R
import com.taldabex.commonlib.bean.PrefabField

/**
 * The picker row of a form (itemType 2): the field's name and its picked value (a hint while
 * empty); the error line shows while isShowError. The screen picks on a row click and hands the
 * value back through the adapter (EpSubmitAdapter.changeDate).
 */
class PickerItemProvider : BaseItemProvider<PrefabField>() {
    override val itemViewType = 2
    override val layoutId = R.layout.picker_item

    override fun convert(helper: BaseViewHolder, item: PrefabField) {
        helper.setText(R.id.tv_name, item.fieldName)
        helper.setText(R.id.tv_value, item.fieldValue)
        helper.setGone(R.id.tv_error, !item.isShowError)
    }
}
