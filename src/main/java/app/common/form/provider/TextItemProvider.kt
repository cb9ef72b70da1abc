package app.common.form.provider

import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.R
import com.taldabex.commonlib.bean.PrefabField
import common.base.ui.util.TextWatcherFactory

/**
 * The text row of a form (itemType 1): the field's name and an input that writes what is typed
 * into fieldValue; the error line shows while isShowError.
 */
class TextItemProvider : BaseItemProvider<PrefabField>() {
    override val itemViewType = 1
    override val layoutId = R.layout.form_item_text

    override fun convert(helper: BaseViewHolder, item: PrefabField) {
        helper.setText(R.id.tv_name, item.fieldName)
        helper.setGone(R.id.tv_error, !item.isShowError)
        val input = helper.getView<EditText>(R.id.et_value)
        // a recycled row drops the watcher of the field it showed before
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        input.setText(item.fieldValue)
        val watcher = TextWatcherFactory.createTextWatcher { item.fieldValue = it.toString() }
        input.addTextChangedListener(watcher)
        input.tag = watcher
    }
}
