// Stand-in for PictureSelector's LocalMedia (see below).
package com.luck.picture.lib.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Stand-in for PictureSelector's LocalMedia (the served PictureSelector's class has no imageUrl,
 * which the app writes): one picked photo. path is the original file (or a URL for a photo
 * already on the server), compressPath the compressed copy if one was made, imageUrl the URL the
 * upload gave back.
 */
@Parcelize
class LocalMedia(
    var path: String = "",
    var compressPath: String? = null,
    var imageUrl: String? = null
) : Parcelable
