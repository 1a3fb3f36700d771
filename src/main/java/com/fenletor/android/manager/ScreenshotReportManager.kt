/*
 * Offers to report a new screenshot. The watcher calls onNewImage, which shows the Croket dialog.
 * On OK, the photo picker opens, and a picked image is copied to the cache and sent to
 * EditorActivity with the UI category id. Watching starts only after enable() and then follows
 * resume and pause.
 */
package com.fenletor.android.manager

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fenletor.android.Croket
import com.fenletor.android.IIssueUICategoryIdentifiable
import com.fenletor.android.activity.editor.EditorActivity
import com.fenletor.android.screenshot_watcher.ScreenshotWatcher
import com.fenletor.android.tools.ILoggable
import com.fenletor.android.tools.copyUriToCacheFile

internal class ScreenshotReportManager(
    private val activity: ComponentActivity,
    private val uiCategory: IIssueUICategoryIdentifiable,
    private val dialogView: ICroketDialogView
) : DefaultLifecycleObserver, ILoggable {

    private var enabled: Boolean = false
    /**
     * The launcher is registered as a field initializer, so it already exists when the OK callback
     * in onNewImage launches it. A null uri means the picker closed with nothing selected.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri == null) {
                log("No screenshot selected from picker")
                return@registerForActivityResult
            }

            val screenshotPath = copyUriToCache(uri)
            if (screenshotPath != null) {
                sendScreenshot(screenshotPath)
            } else {
                log("Failed to copy selected screenshot to cache")
            }
        }

    /**
     * The watcher is built lazily, so nothing is created until enable(), or a resume after it,
     * first uses it.
     */
    private val shotWatcher by lazy {
        ScreenshotWatcher(
            activity
        ) {
            this.onNewImage(it)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // register here and unregister in onPause are both gated by enabled, so the watcher is
        // active only between resume and pause.
        if (enabled) shotWatcher.register()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (enabled) shotWatcher.unregister()
    }

    /**
     * Enables watching for new screenshots and offering to report them.
     */
    fun enable() {
        enabled = true
        // onResume has already run if the activity is resumed when enable() is called, so
        // registering here avoids waiting for the next resume.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            shotWatcher.register()
        }
    }

    private fun sendScreenshot(screenshotPath: String) {
        val appCtx = Croket.appContext
            ?: error("Croket must be initialized")
        val intent = Intent(appCtx, EditorActivity::class.java)
            .setPackage(appCtx.packageName)
        intent.putExtra("SCREEN_FLAG_KEY", screenshotPath)
        intent.putExtra("KEY_UI_CATEGORY_ID", uiCategory.issueUICategoryId)
        activity.startActivity(intent)
    }

    private fun onNewImage(imageUri: Uri) {
        log("New image detected: $imageUri")
        // The detected imageUri is only logged. The user chooses the image to report in the
        // picker, which opens only when OK is pressed.
        dialogView.showCroketDialog(
            okCallback = {
                pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        )
    }

    private fun copyUriToCache(uri: Uri): String? {
        val copiedPath = copyUriToCacheFile(activity.applicationContext, uri)
        if (copiedPath == null) {
            log("Failed to copy screenshot from picker uri $uri")
        }
        return copiedPath
    }

}
