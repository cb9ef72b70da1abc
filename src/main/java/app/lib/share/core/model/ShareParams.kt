package app.lib.share.core.model

/** What to share: for [ShareType.IMAGE] the image file at imagePath. */
data class ShareParams(val imagePath: String, val shareType: ShareType)

/** The kinds of content ShareManager can share. */
enum class ShareType {
    IMAGE
}
