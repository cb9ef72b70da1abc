/*
 * Standard holds one standard of an order and makes itself Parcelable by hand, so it can be passed
 * between Android components. writeToParcel flattens every field in a fixed sequence, and the
 * nested Creator rebuilds a Standard by reading that same sequence back. The companion exposes
 * that Creator as CREATOR. Booleans are sent as the ints 1 and 0, and nested beans and lists are
 * sent with their own parcel calls.
 */
package com.taldabex.commonlib.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.order.bean.CrmReportBean
import kotlin.jvm.JvmField

/**
 * One standard (step) of a check, QM or enterprise order. resultState: 0 undone, 1 qualified,
 * 2 unqualified. operateType picks the answer widget of an enterprise record. resultState,
 * remark, localMediaList, crmReportBean, remarkRequired and photoRequired are written while the
 * standard is judged; editable is local and never sent by the server.
 */
@Keep
data class Standard(
        var id: String = "",
        var orderId: String? = null,
        var checkOrderItemId: String? = null,
        var standardName: String? = null,
        var memo: String? = null,
        var operateType: String? = null,
        var actualValue: String? = null,
        var defaultValue: String? = null,
        var remark: String? = null,
        var resultState: Int = 0,
        var subsidiaryRuleStr: String? = null,
        var subsidiaryRule: SubsidiaryRule? = null,
        var photoUrlList: ArrayList<String>? = null,
        var standardUrlList: ArrayList<String>? = null,
        var attachUrlList: ArrayList<String>? = null,
        var refOrderDtoList: ArrayList<RefOrderDto>? = null,
        var localMediaList: ArrayList<LocalMedia>? = null,
        var crmReportBean: CrmReportBean? = null,
        var remarkRequired: Boolean = false,
        var photoRequired: Boolean = false,
        var editable: Boolean = true
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is a contract with createFromParcel. If a field is added, removed
     * or moved here, the reader must change at the same position, or every value read after it is
     * shifted into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(id)
            it.writeString(orderId)
            it.writeString(checkOrderItemId)
            it.writeString(standardName)
            it.writeString(memo)
            it.writeString(operateType)
            it.writeString(actualValue)
            it.writeString(defaultValue)
            it.writeString(remark)
            it.writeInt(resultState)
            it.writeString(subsidiaryRuleStr)
            // The flags are passed on to the nested Parcelables, which are read back with their
            // own class's loader.
            it.writeParcelable(subsidiaryRule, flags)
            it.writeStringList(photoUrlList)
            it.writeStringList(standardUrlList)
            it.writeStringList(attachUrlList)
            // writeList records each element's type along with it, so the reader must supply the
            // class loader of RefOrderDto or LocalMedia to rebuild the elements.
            it.writeList(refOrderDtoList)
            it.writeList(localMediaList)
            it.writeParcelable(crmReportBean, flags)
            // Each Boolean is written as 1 or 0 and read back as readInt() == 1. For example,
            // editable false writes 0, which reads back as false.
            it.writeInt(if (remarkRequired) 1 else 0)
            it.writeInt(if (photoRequired) 1 else 0)
            it.writeInt(if (editable) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Standard> {
        /**
         * The suppressions cover the unchecked casts of readArrayList's results to typed lists,
         * and the deprecated class-loader overloads of readParcelable and readArrayList.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): Standard {
            // Because id is non-null, a null id string read back from the parcel becomes "".
            parcel.let {
                // Read in the order writeToParcel writes, one for one.
                return Standard(
                        it.readString() ?: "",
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readInt(),
                        it.readString(),
                        it.readParcelable(SubsidiaryRule::class.java.classLoader),
                        it.createStringArrayList(),
                        it.createStringArrayList(),
                        it.createStringArrayList(),
                        it.readArrayList(RefOrderDto::class.java.classLoader) as ArrayList<RefOrderDto>?,
                        it.readArrayList(LocalMedia::class.java.classLoader) as ArrayList<LocalMedia>?,
                        it.readParcelable(CrmReportBean::class.java.classLoader),
                        it.readInt() == 1,
                        it.readInt() == 1,
                        it.readInt() == 1
                )
            }
        }

        /**
         * The array has size slots, all null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Standard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR; EpRecordForm reads its items through it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Standard> = Creator()
    }
}
