/*
 * Opens the enterprise record form through its router path. The tests check how record EF1001
 * renders, how its picture is saved to the album and shared, and what an unknown record shows.
 * AlbumProvider is registered under the MediaStore authority, so the saved picture's bytes land in
 * a buffer the test can read. A form counts as loaded once its list holds five rows.
 */
package com.taldabex.enterprise

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.bean.Standard
import com.taldabex.enterprise.activity.EpRecordFormActivity
import com.taldabex.enterprise.adapter.EpRecordFormNormalAdapter
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import com.taldabex.property.testing.AppTesting.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** Stands in for the system's MediaStore: the image inserted last is written to [saved]. */
class AlbumProvider : ContentProvider() {
    val saved = ByteArrayOutputStream()
    override fun onCreate() = true
    /**
     * Returns id 1 under the given uri, and routes writes on that uri into saved through the
     * shadow content resolver.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 1).also {
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(it, saved)
    }
    /**
     * Every query, whatever it asks, answers one row whose DATA column is a fixed path.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf("/sdcard/DCIM/1.jpg")) }
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 1
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri) = "image/jpeg"
}

/** The record form opened by its route on the stand-in, and its share provider. */
@RunWith(RobolectricTestRunner::class)
class EpRecordFormActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Write permission is granted up front, so saving the picture does not stop at a permission
     * request.
     */
    @Before
    fun setUp() = AppTesting.reset().also { shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) }

    private fun open(id: String) =
        AppTesting.navigate<EpRecordFormActivity>("/module_enterprise/EpRecordFormActivity") { withString("orderId", id) }.setup().visible().get()

    /**
     * Five rows is the item count of EF1001.
     */
    private fun loaded(id: String) = open(id).also { a -> await { a.binding.rvForm.childCount == 5 } }

    private fun RecyclerView.row(i: Int) = getChildAt(i)
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsTheRecordItemsByTypeAndTheSignature() {
        val a = loaded("EF1001")
        // The first five children of the scroll view's content are read as the header texts.
        val texts = (a.binding.nsv.getChildAt(0) as ViewGroup).let { g -> (0..4).map { (g.getChildAt(it) as TextView).text.toString() } }
        assertEquals(listOf("检查时间：2024-03-01 10:30", "检查人员：李四", "阳光食品有限公司", "阳光花园3栋101", "消防安全、食品卫生"), texts)
        val rv = a.binding.rvForm
        assertEquals("1、消防通道畅通", rv.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(rv.row(0).findViewById<RadioButton>(R.id.rb_yes).isChecked)
        val multi = rv.row(2).findViewById<RecyclerView>(R.id.rlv_multi_choice)
        await { multi.childCount == 3 }
        assertEquals(listOf(true, false, true), (0..2).map { (multi.getChildAt(it) as CheckBox).isChecked })
        val choice = rv.row(4).findViewById<RadioGroup>(R.id.rg_choice_group)
        assertEquals("B", choice.findViewById<RadioButton>(choice.checkedRadioButtonId).text)
        val answers = listOf(R.id.tv_content, R.id.rg_check_group, R.id.rg_choice_group, R.id.rlv_multi_choice)
        // Each row shows only the answer view of its type, in order: yes/no group, text, multi
        // choice, nothing, single choice.
        assertEquals(listOf(listOf(R.id.rg_check_group), listOf(R.id.tv_content), listOf(R.id.rlv_multi_choice), listOf(), listOf(R.id.rg_choice_group)),
            (0..4).map { i -> answers.filter { rv.row(i).shown(it) } })
        // a text item with neither value, bound into the row that showed text, shows none
        val adapter = rv.adapter as EpRecordFormNormalAdapter
        // Binding position 5 into the row that showed text reuses its holder. The row must
        // therefore hide tv_content itself rather than keep the earlier text.
        adapter.addData(Standard(operateType = "2"))
        adapter.onBindViewHolder(rv.getChildViewHolder(rv.row(1)) as BaseViewHolder, 5)
        assertEquals(false, rv.row(1).shown(R.id.tv_content))
        await { a.binding.ivSign.drawable != null }
        assertEquals(View.VISIBLE, a.binding.ivSign.visibility)
    }

    @Test
    fun savePictureWritesAnImageToTheAlbum() {
        // The provider is set up before the screen opens, so the album insert reaches it.
        val album = Robolectric.setupContentProvider(AlbumProvider::class.java, MediaStore.AUTHORITY)
        val a = loaded("EF1001")
        a.binding.btnSavePic.performClick()
        await { toast() == "保存成功" }
        // Only the first saved byte is checked, showing that image data was written.
        assertEquals(0xFF.toByte(), album.saved.toByteArray()[0])
    }

    @Test
    fun shareHandsTheSavedImageToWeChatByContentUri() {
        val a = loaded("EF1001")
        a.binding.btnShareWx.performClick()
        var sent: android.content.Intent? = null
        // Polls until the shadow activity records a started activity.
        await { sent = shadowOf(a).nextStartedActivity; sent != null }
        assertEquals("com.tencent.mm", sent!!.component!!.packageName)
        // The image path extra holds a content URI of the app's file provider, not a file path.
        val uri = Uri.parse(sent!!.getStringExtra("_wximageobject_imagePath"))
        assertEquals("com.taldabex.property.fileprovider", uri.authority)
        // the provider serves the saved file under that URI
        assertTrue(app.contentResolver.query(uri, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndex(OpenableColumns.SIZE)) } > 0)
    }

    @Test
    fun unknownRecordShowsTheServersMessage() {
        // For EF404, the server's error message reaches a toast.
        open("EF404")
        await { toast() == "检查记录单不存在" }
    }
}
