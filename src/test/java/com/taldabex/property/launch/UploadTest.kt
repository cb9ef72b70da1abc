/*
 * Gets UploadImageService by its route in setUp and uploads through each entry point. These are
 * single and list paths with callbacks, a suspend list call, LocalMedia lists by callback and by
 * suspend, and a Bitmap. Each file is written into the cache dir with known bytes, and stored
 * reads back what reached the object store for a URL or key. The tests therefore compare bytes
 * instead of relying on the returned string, and they poll with await because every result arrives
 * asynchronously.
 */
package com.taldabex.property.launch

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.aliyun.R
import com.taldabex.commonlib.service.uploadimage.UploadImageService
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import com.taldabex.property.testing.AppTesting.stored
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.oss.util.FileKeyUtils
import stub.server.StubData
import java.io.ByteArrayOutputStream
import java.io.File

/** Uploads through the /uploadImage/uploadImageService route (UploadImageProxy -> AliYunHandle -> OSS stand-in). */
@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private lateinit var service: UploadImageService

    @Before
    fun setUp() {
        AppTesting.reset()
        // navigation returns whatever is registered under this path, and the cast fails if it is
        // not an UploadImageService.
        service = ARouter.getInstance().build("/uploadImage/uploadImageService").navigation() as UploadImageService
    }

    private fun file(name: String): Pair<String, ByteArray> {
        val path = File(RuntimeEnvironment.getApplication().cacheDir, name).absolutePath
        return path to AppTesting.writeFile(path)
    }

    /**
     * Runs a suspend call on Dispatchers.IO and polls until it completes. getCompleted rethrows
     * the call's exception if the call failed.
     */
    private fun <T> suspendCall(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        await { result.isCompleted }
        return result.getCompleted()
    }

    @Test
    fun onePathAndSeveralPaths() {
        val (a, aBytes) = file("a.jpg")
        val (b, bBytes) = file("b.jpg")
        var url: String? = null
        service.uploadImage(a, { url = it }, {})
        await { url != null }
        // The URL is the bucket host, then image/business, then the key FileKeyUtils derives from
        // the path, with a png suffix even though the name is jpg.
        assertEquals("https://demo-bucket.oss.example/image/business/${FileKeyUtils.keyFor(a)}.png", url)
        assertArrayEquals(aBytes, stored(url!!))

        var urls: List<String>? = null
        service.uploadImage(listOf(a, b), { urls = it }, {})
        await { urls != null }
        // Compared as sets of byte lists, because the order of the returned URLs is not asserted.
        assertEquals(setOf(aBytes.toList(), bBytes.toList()), urls!!.map { stored(it)!!.toList() }.toSet())

        val bean = suspendCall { service.uploadImageSuspend(listOf(b)) }!!
        assertArrayEquals(bBytes, stored(bean.urls!!.single()))
    }

    @Test
    fun localMediaCallbackAndSuspend() {
        val (a, aBytes) = file("c.jpg")
        var medias: List<LocalMedia>? = null
        service.uploadImageByBean(listOf(LocalMedia(path = a)), { medias = it }, {})
        await { medias != null }
        assertArrayEquals(aBytes, stored(medias!!.single().imageUrl!!))

        // called from the main thread, the upload leaves it free
        val (b, bBytes) = file("d.jpg")
        var uploaded: List<LocalMedia>? = null
        // Launched on Main, the result is still null after one idle of the main looper, which
        // shows the upload suspends instead of blocking.
        GlobalScope.launch(Dispatchers.Main) { uploaded = service.uploadImageByBean(listOf(LocalMedia(path = b))) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(uploaded)
        await { uploaded != null }
        assertArrayEquals(bBytes, stored(uploaded!!.single().imageUrl!!))
    }

    @Test
    fun compressedBitmap() {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Encoding the same red bitmap as JPEG at quality 100 gives the bytes expected in the
        // store when compression is requested.
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        var url: String? = null
        service.uploadImage(bitmap, true, { url = it }, {})
        await { url != null }
        assertArrayEquals(jpeg, stored(url!!))
    }

    @Test
    fun failedUploadGivesTheErrorStringAndAnEmptyListThrows() {
        var error: String? = null
        var urls: List<String>? = null
        service.uploadImage(listOf(File(RuntimeEnvironment.getApplication().cacheDir, "missing.jpg").absolutePath), { urls = it }, { error = it })
        await { error != null }
        // A missing file fails with the error4 string, and the success callback never runs.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qd_upload_image_error4), error)
        assertTrue(urls == null)
        // An empty list throws an Error with the message list not empty instead of calling back.
        assertEquals("list not empty", assertThrows(Error::class.java) { service.uploadImage(emptyList<String>(), {}, {}) }.message)

        // OSS refuses the PUT (no such bucket): the service failure's string
        StubData.section("launch").add("buckets", JsonArray())
        error = null
        // A fresh, existing file, so only the refused PUT can cause this failure.
        service.uploadImage(file("e.jpg").first, {}, { error = it })
        await { error != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qd_upload_image_error3), error)
    }
}
