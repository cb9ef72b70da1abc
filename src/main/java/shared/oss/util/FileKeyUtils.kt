/*
 * Both return a UUID without dashes, as 32 hex characters. keyFor's UUID is name-based on the path
 * bytes; newKey's is random.
 */
package shared.oss.util

import java.util.UUID

/**
 * OSS 文件名：keyFor 由本地路径得出（同一路径同一文件名），newKey 每次新生成
 */
object FileKeyUtils {

    fun keyFor(path: String): String = UUID.nameUUIDFromBytes(path.toByteArray()).toString().replace("-", "")

    fun newKey(): String = UUID.randomUUID().toString().replace("-", "")
}
