/*
 * Holds one record as nullable strings plus an optional list of Standard items, and carries it
 * between Android components through a Parcel. writeToParcel writes the 38 string fields in
 * constructor order and then the list, and the nested Creator reads them back in that same order,
 * passing each value by position to the constructor. Adding, removing or reordering a field means
 * changing the constructor, the writer and the reader together. Otherwise every later value lands
 * in the wrong property. The companion CREATOR is the object Android uses to unparcel an instance.
 */
package com.taldabex.commonlib.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField

/**
 * Keep stops code shrinking from removing or renaming this class, whose constructor and fields are
 * reached by position and by name.
 */
@Keep
data class EpRecordForm(
        var id: String? = null,
        val code: String? = null,
        val memo: String? = null,
        val intervalType: String? = null,
        val communityName: String? = null,
        val templateName: String? = null,
        val templateType: String? = null,
        val planStartTime: String? = null,
        val planUpgradeTime: String? = null,
        val planEndTime: String? = null,
        val planDelayTime: String? = null,
        val planStartTimeStr: String? = null,
        val planEndTimeStr: String? = null,
        val state: String? = null,
        val handlerName: String? = null,
        val handlerTime: String? = null,
        val finishTime: String? = null,
        val closeApplyTime: String? = null,
        val responseType: String? = null,
        val responseName: String? = null,
        val responseTime: String? = null,
        val version: String? = null,
        val applyState: String? = null,
        val delayMinutes: String? = null,
        val jobType: String? = null,
        val sign: String? = null,
        val module: String? = null,
        val tenantId: String? = null,
        val standardClsNames: String? = null,
        val enterpriseName: String? = null,
        val address: String? = null,
        val problem: String? = null,
        //整改措施
        val rectificationMeasures: String? = null,
        //整改期限
        val rectificationPeriod: String? = null,
        val keepOnRecord: String? = null,
        val rectification: String? = null,
        val rectifiedUser: String? = null,
        val overdueFinish: String? = null,

        var enterpriseOrderItemDTOList: ArrayList<Standard>? = null

) : Parcelable {
    // Returns 0 because nothing here is a file descriptor or other special object.
    override fun describeContents(): Int {
        return 0
    }

    // The order of the writeString calls is the wire format, and createFromParcel reads it in the
    // same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(id)
            it.writeString(code)
            it.writeString(memo)
            it.writeString(intervalType)
            it.writeString(communityName)
            it.writeString(templateName)
            it.writeString(templateType)
            it.writeString(planStartTime)
            it.writeString(planUpgradeTime)
            it.writeString(planEndTime)
            it.writeString(planDelayTime)
            it.writeString(planStartTimeStr)
            it.writeString(planEndTimeStr)
            it.writeString(state)
            it.writeString(handlerName)
            it.writeString(handlerTime)
            it.writeString(finishTime)
            it.writeString(closeApplyTime)
            it.writeString(responseType)
            it.writeString(responseName)
            it.writeString(responseTime)
            it.writeString(version)
            it.writeString(applyState)
            it.writeString(delayMinutes)
            it.writeString(jobType)
            it.writeString(sign)
            it.writeString(module)
            it.writeString(tenantId)
            it.writeString(standardClsNames)
            it.writeString(enterpriseName)
            it.writeString(address)
            it.writeString(problem)
            it.writeString(rectificationMeasures)
            it.writeString(rectificationPeriod)
            it.writeString(keepOnRecord)
            it.writeString(rectification)
            it.writeString(rectifiedUser)
            it.writeString(overdueFinish)
            // The list is preceded by a flag: 0 means null, and 1 means a size and the elements
            // follow. For example, two items write 1, 2, then each item. An empty list writes 1, 0
            // and is read back as an empty list, not null.
            if (enterpriseOrderItemDTOList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(enterpriseOrderItemDTOList!!.size)
                for (elem in enterpriseOrderItemDTOList!!) {
                    // Each element writes itself with its own writeToParcel, so the layout of its
                    // data is decided by Standard and must match what Standard.CREATOR reads.
                    elem.writeToParcel(parcel, flags)
                }
            }
        }
    }

    // Rebuilds instances from the layout written by writeToParcel.
    class Creator : Parcelable.Creator<EpRecordForm> {
        override fun createFromParcel(parcel: Parcel): EpRecordForm {
            parcel.let {

                // The 38 readString calls fill the constructor parameters by position, from id
                // through overdueFinish, so their count and order must equal the writes.
                return EpRecordForm(
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        it.readString(),
                        if (it.readInt() == 0) {
                            null
                        } else {
                            // The size is read only when the flag was nonzero, mirroring the
                            // writer, which only writes a size after writing 1.
                            val n: Int = it.readInt()
                            List(n) {
                                // Reads n elements in a row from the same parcel, consuming
                                // exactly what the writer's loop produced.
                                Standard.CREATOR.createFromParcel(parcel)
                            } as ArrayList<Standard>
                        }
                )

            }
        }

        /**
         * Used by Android when unparcelling arrays. Slots start as null and are filled by
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<EpRecordForm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EpRecordForm> = Creator()
    }
}
