/*
 * Opens the system photo picker limited to images and copies the chosen image into the app's
 * cache. It then starts EditorActivity with that local path and the category id this activity was
 * started with, and closes itself. If the user cancels or the copy fails, it logs a debug line and
 * finishes.
 */
package com.fenletor.android.activity.picker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.fenletor.android.activity.editor.EditorActivity
import com.fenletor.android.tools.copyUriToCacheFile

internal class ImagePickerActivity : ComponentActivity() {

    /**
     * The launcher is registered as a property initializer so it exists before the activity
     * reaches STARTED, which the Activity Result API requires.
     */
    private val pickMediaLauncher = registerForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri == null) {
            Log.d(TAG, "No image selected")
            finish()
            return@registerForActivityResult
        }

        val localImagePath = copyUriToCacheFile(applicationContext, uri)
        if (localImagePath == null) {
            Log.d(TAG, "Failed to copy selected image to cache")
            finish()
            return@registerForActivityResult
        }

        // A missing extra falls back to -1. EditorActivity receives the path under SCREEN_FLAG_KEY
        // and this id under KEY_UI_CATEGORY_ID.
        val inputUICategoryId = intent.getIntExtra(EXTRA_UI_CATEGORY_ID, -1)
        val passIntent = Intent(this, EditorActivity::class.java)
            .setPackage(packageName)
            .putExtra("SCREEN_FLAG_KEY", localImagePath)
            .putExtra("KEY_UI_CATEGORY_ID", inputUICategoryId)
        startActivity(passIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The picker is launched only on first creation. After recreation the pending result is
        // delivered to the re-registered launcher, so launching again would open a second picker.
        if (savedInstanceState == null) {
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    companion object {
        const val EXTRA_UI_CATEGORY_ID = "ImagePickerActivity.EXTRA_UI_CATEGORY_ID"
        private const val TAG = "[Croket] ImagePickerActivity"
    }
}
