/*
 * Drives the screenshot editor screen by loading the image at path when the view first attaches,
 * cycling the brush color index and holding the three description texts that decide whether Done
 * is enabled. On Done it builds a plain-text message, saves the drawn bitmap as a PNG in the cache
 * directory and asks the view to send the report, with or without that file path. canSendFlag
 * starts false, so updateDescription must run before onDoneButton can send anything.
 */
package com.fenletor.android.activity.editor

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.fenletor.android.tools.ILoggable
import com.fenletor.android.tools.StackTraceHelper
import com.fenletor.croket.R
import java.io.File
import java.io.FileOutputStream
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
internal class EditorActivityPresenter constructor(
    private val sharedPreferences: SharedPreferences,
    val path: String,
    private val colorsArrayNum: Int,
    val context: Context
) : MvpPresenter<EditorActivityView>(), ILoggable {

    private var explanation = ""
    private var steps = ""
    private var expectedResult = ""
    private var screenshot: Bitmap? = null
    /**
     * Index into a color list of colorsArrayNum entries; it starts at 0 and stays between 0 and
     * colorsArrayNum - 1.
     */
    private var colorsArrayPos = 0
    /**
     * Set only by updateDescription, and it gates onDoneButton so nothing is sent until at least
     * one field is filled.
     */
    private var canSendFlag = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        try {
            val options = BitmapFactory.Options()
            // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, which halves the
            // memory a large screenshot takes.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            screenshot = BitmapFactory.decodeFile(path, options)
        } catch (e: Exception) {
            log("Cant load file", e)
            viewState.showErrorToast(R.string.com_fenletor_croket_editor_error_cant_load_img)
        }

        // decodeFile can also return null without throwing, so a missing or undecodable file
        // closes the screen here, but the toast is shown only in the exception case.
        if (screenshot != null) {
            viewState.initUI(screenshot!!)
            viewState.changeBrushColor(colorsArrayPos)
            viewState.setDoneButtonState(false)
        } else {
            viewState.finishActivity()
        }
    }

    fun onChangeColorButton() {
        // Wraps around: with colorsArrayNum = 4, position 3 goes to 0. A colorsArrayNum of 0 would
        // make % throw ArithmeticException.
        colorsArrayPos = (colorsArrayPos + 1) % colorsArrayNum
        viewState.changeBrushColor(colorsArrayPos)
    }

    fun onAddDescriptionButton() {
        viewState.openDescriptionScreen(explanation, steps, expectedResult)
    }

    fun updateDescription(explanation: String?, steps: String?, expectedResult: String?) {
        // Null inputs become empty strings, so the length checks below never see null.
        this.explanation = explanation ?: ""
        this.steps = steps ?: ""
        this.expectedResult = expectedResult ?: ""

        // Done stays disabled only when all three fields are shorter than MIN_FIELD_LENGTH. With
        // the value 1, a single character in any one field enables it.
        if (this.explanation.length < MIN_FIELD_LENGTH && this.steps.length < MIN_FIELD_LENGTH && this.expectedResult.length < MIN_FIELD_LENGTH) {
            viewState.setDoneButtonState(false)
            canSendFlag = false
        } else {
            viewState.setDoneButtonState(true)
            canSendFlag = true
        }
    }

    fun onDoneButton(drawingPanelBmp: Bitmap) {
        if (canSendFlag) {
            val message = StringBuilder()
                .append("Explanation: ")
                .append(explanation)
                .append("\n\n")
                .append("## <<< Steps >>>\n")
                .append(steps)
                .append("\n\n")
                .append("## <<< Expected result >>>\n")
                .append(expectedResult)
                .append("\n\n").toString()

            val reportPath = saveBitmap(drawingPanelBmp)
            if (reportPath != null) {
                // The final true is passed in both branches, so the view gets the same flag
                // whether or not the image was saved.
                viewState.sendReport(reportPath, message, true)
            } else {
                viewState.showErrorToast(R.string.com_fenletor_croket_editor_error_cant_save_img)
                viewState.sendReport(null, message, true)
            }
        } else {
            viewState.showErrorToast(R.string.com_fenletor_croket_editor_warning)
        }
    }

    private fun saveBitmap(bitmap: Bitmap): String? {
        try {
            // The file name is fixed, so each save replaces the previous screenshot instead of
            // adding a new one.
            val file = File(context.getCacheDir(), "CroketScreenshot.png")
            if (!file.exists()) {
                File(file.parent!!).mkdirs()
            } else {
                file.delete()
            }

            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }

            return file.absolutePath
        } catch (e: Throwable) {
            val stackTraceStr = StackTraceHelper.getStackTrace(e)
            log(stackTraceStr)
        }

        return null
    }

    companion object {
        private const val MIN_FIELD_LENGTH = 1
    }
}
