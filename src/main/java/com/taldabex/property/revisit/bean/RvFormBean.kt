package com.taldabex.property.revisit.bean

import android.os.Parcel
import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia

/**
 * One question of a revisit evaluation form. type tells its row: 1 and 11 text, 2 single and 3
 * multiple choice, 4 images, 12 score; the answer goes into subsidiaryDTO, the picked images first
 * into localMediaList (kept on the phone, not sent).
 */
data class RvFormBean(
    var id: String? = null,
    var name: String? = null,
    var type: Int? = null,
    var isRequired: Int? = null,
    var rulesScore: Float? = null,
    var rulesType: Int? = null,
    var subsidiaryDTO: RvFormRuleBean? = null,
    @Transient var localMediaList: ArrayList<LocalMedia>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeValue(type)
        dest.writeValue(isRequired)
        dest.writeValue(rulesScore)
        dest.writeValue(rulesType)
        dest.writeParcelable(subsidiaryDTO, flags)
        dest.writeValue(localMediaList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RvFormBean> = object : Parcelable.Creator<RvFormBean> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): RvFormBean {
                val loader = RvFormBean::class.java.classLoader
                return RvFormBean(
                    parcel.readString(), parcel.readString(),
                    parcel.readValue(loader) as Int?, parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Float?, parcel.readValue(loader) as Int?,
                    parcel.readParcelable(loader),
                    parcel.readValue(loader) as ArrayList<LocalMedia>?
                )
            }

            override fun newArray(size: Int): Array<RvFormBean?> = arrayOfNulls(size)
        }
    }
}
