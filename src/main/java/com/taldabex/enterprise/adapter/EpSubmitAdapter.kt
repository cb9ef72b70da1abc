/*
 * Builds a form of PrefabField rows, handing each row to the text provider or the picker provider
 * according to its itemType. changeDate writes a picked value back into the matching field and
 * redraws only that row.
 */
package com.taldabex.enterprise.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.taldabex.commonlib.bean.PrefabField

import app.common.picker.provider.PickerItemProvider
import app.common.form.provider.TextItemProvider

class EpSubmitAdapter: BaseProviderMultiAdapter<PrefabField>() {

    private var textItemProvider = TextItemProvider()
    private var pickerItemProvider = PickerItemProvider()

    init {
        addItemProvider(textItemProvider)
        addItemProvider(pickerItemProvider)
    }

    /**
     * The returned itemType has to match the item type of one of the registered providers.
     */
    override fun getItemType(data: List<PrefabField>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * Only the first field with an equal fieldId is updated. Its error flag is cleared and the
     * early return stops the scan.
     */
    fun changeDate(dateItem: PrefabField?){
        data.forEachIndexed { index, prefabField ->
            if (prefabField.fieldId == dateItem?.fieldId){
                prefabField.fieldValue = dateItem?.fieldValue
                prefabField.isShowError = false
                notifyItemChanged(index)
                return
            }
        }
    }
}
