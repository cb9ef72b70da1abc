/*
 * Moves an evaluation request, made of community and order identifiers plus an optional list of
 * form beans, between Android components through a Parcel. writeToParcel writes the four strings,
 * then the list. CREATOR.createFromParcel reads the fields back in exactly that order and hands
 * each list item to RvFormBean's own writer and CREATOR.
 */
package com.taldabex.property.revisit.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class RvEvaluateReq(
    var informCommunityId: String? = null,
    var informCommunityName: String? = null,
    var orderCode: String? = null,
    var orderId: String? = null,
    var customDTOList: ArrayList<RvFormBean>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(informCommunityId)
        dest.writeString(informCommunityName)
        dest.writeString(orderCode)
        dest.writeString(orderId)

        // Presence flag, then the size and the items of the list
        if (customDTOList == null) {
            // Writing 0 makes the reader rebuild null, while an empty list writes 1 and then size
            // 0, so null and empty stay distinct.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customDTOList!!.size)
            customDTOList?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RvEvaluateReq> =
            object : Parcelable.Creator<RvEvaluateReq> {
                override fun createFromParcel(parcel: Parcel): RvEvaluateReq {
                    val informCommunityId = parcel.readString()
                    val informCommunityName = parcel.readString()
                    val orderCode = parcel.readString()
                    val orderId = parcel.readString()
                    var list: ArrayList<RvFormBean>? = null
                    // These reads must mirror writeToParcel exactly. For example, flag 1, size 2
                    // and two items give a two-element list, while flag 0 leaves list null.
                    if (parcel.readInt() != 0) {
                        val n = parcel.readInt()
                        list = ArrayList(n)
                        for (i in 0 until n) {
                            list.add(RvFormBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return RvEvaluateReq(informCommunityId, informCommunityName, orderCode, orderId, list)
                }

                override fun newArray(size: Int): Array<RvEvaluateReq?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
