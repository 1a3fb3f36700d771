package com.fenletor.android.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.WorkManager
import com.fenletor.android.Croket
import com.fenletor.android.IIssueUICategoryIdentifiable
import com.fenletor.android.activity.editor.EditorActivity
import com.fenletor.android.croketContextImpl
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenshotReportManagerTest {

    @Test
    fun newScreenshotOffersReportAndOpensEditor() {
        val app = RuntimeEnvironment.getApplication()
        val handlerBefore = Thread.getDefaultUncaughtExceptionHandler()
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, Configuration.Builder().setTaskExecutor { }.build())
        }
        Croket.initialize(app, true)
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore)
        var offers = 0
        val dialog = object : ICroketDialogView {
            override fun showCroketDialog(okCallback: () -> Unit, cancelCallback: (() -> Unit)?) {
                offers++
                okCallback()
            }
        }
        val category = object : IIssueUICategoryIdentifiable {
            override val issueUICategoryId = 64
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val host = controller.get()
        with(croketContextImpl()) { host.connectToCroket(dialog, category) }
        controller.start().resume()
        val media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // the collection itself changing is no new image
        app.contentResolver.notifyChange(media, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, offers)

        app.contentResolver.notifyChange(Uri.withAppendedPath(media, "42"), null)
        app.contentResolver.notifyChange(Uri.withAppendedPath(media, "43"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, offers) // the second one within 5 s is skipped

        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        val shot = File(app.filesDir, "shot.png").apply { writeBytes(byteArrayOf(9, 8)) }
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
        val toEditor = shadowOf(host).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, toEditor.component!!.className)
        assertEquals(64, toEditor.getIntExtra("KEY_UI_CATEGORY_ID", -1))
        assertEquals(2L, File(toEditor.getStringExtra(EditorActivity.SCREENSHOT_PATH_KEY)!!).length())
    }
}
