/*
 * Runs the Croket bug reporter inside the started app under Robolectric. The tests cover
 * screenshot detection from MediaStore change notifications, the editor and description screens,
 * crash capture, sending to a TrackerStandIn server, retry after a rejection, the manual image
 * report, log filtering and log chunking. Each screen is created from the intent the previous one
 * started, through AppStart or Robolectric. Background work runs on other threads, so the main
 * looper is idled in loops with short sleeps until a result shows. Reports are read back from the
 * tracker's received issues: their JSON fields and their uploads by category.
 */
package com.fenletor.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenletor.android.activity.catch_activity.CatchActivity
import com.fenletor.android.activity.description.DescriptionActivity
import com.fenletor.android.activity.editor.EditorActivity
import com.fenletor.android.log_writer.LogFile
import com.fenletor.android.mezzo.AppStart
import com.fenletor.croket.R
import com.fenletor.stubs.tracker.TrackerStandIn
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CroketTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * rejectedReportCanBeRetried builds a second server with "other key", and that one answers
     * 401.
     */
    private val tracker = TrackerStandIn(0, "local")

    @Before
    fun setUp() {
        // the tracker's address is the manifest's meta-data setting, pointed at the stand-in
        val metaData = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData!!
        // Set before every test, so reports go to this server unless a test overwrites the
        // setting.
        metaData.putString("catch_server_url", tracker.url())
    }

    @After
    fun tearDown() {
        // Stops the server after each test, so the next test starts a new one.
        tracker.stop()
    }

    /** A screenshot taken on a screen of the started app is offered for a report, which reaches the tracker with the log. */
    @Test
    fun screenshotReportFromTheAppReachesTracker() {
        // launch returns the first screen after the splash. offers() counts only the dialogs whose
        // window context is that screen.
        val screen = AppStart.launch()
        val media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        fun offers() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().filter { it.windowContext == screen }
        // the collection itself changing is no new image; of two new ones within 5 s only the first is offered
        app.contentResolver.notifyChange(media, null)
        // Runs the change observer's posted callbacks before the dialogs are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, offers().size)
        // Two item URIs are notified back to back before one idle. The later check that the log
        // holds ".../42" shows the first one is the one kept.
        app.contentResolver.notifyChange(Uri.withAppendedPath(media, "42"), null)
        app.contentResolver.notifyChange(Uri.withAppendedPath(media, "43"), null)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one offer for the two new images, as the comment above requires.
        assertEquals(1, offers().size)
        // Accepting the offer starts the image picker for a result.
        offers().single().getActionButton(WhichButton.POSITIVE).performClick()

        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        val image = File(app.cacheDir, "picked.png")
        // A real 40×30 PNG is written, so the editor has an image it can decode.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image)
        // The picked file's URI is handed back as the picker's result, as the system would deliver
        // it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val editor = AppStart.next(screen) as EditorActivity
        // Advances the main looper by 200 ms so the editor's delayed work runs before Done is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        // no description yet: Done only warns
        editor.binding.buttonDone.performClick()
        assertEquals(app.getString(R.string.com_fenletor_croket_editor_warning), ShadowToast.getTextOfLatestToast())
        // A warning toast and a screen that stays open show that Done did nothing more without a
        // description.
        assertFalse(editor.isFinishing)

        editor.binding.buttonAddDescription.performClick()
        val toDescription = shadowOf(editor).nextStartedActivityForResult
        // The description screen is built from the intent the editor started, then filled in and
        // closed with Back.
        val description = Robolectric.buildActivity(DescriptionActivity::class.java, toDescription.intent).setup().get()
        description.findViewById<EditText>(R.id.explanation_edit).setText("Arm button does nothing")
        description.findViewById<EditText>(R.id.steps_edit).setText("Tap Arm")
        description.findViewById<View>(R.id.button_back).performClick()
        assertTrue(description.isFinishing)
        // Passes the description's result code and data back to the editor, as the system does
        // when a started-for-result screen finishes.
        shadowOf(editor).receiveResult(toDescription.intent, shadowOf(description).resultCode, shadowOf(description).resultIntent)

        // Waits until the log file holds the detection line, so the log sent with the report is
        // sure to contain it.
        logged("New image detected: $media/42")
        editor.binding.buttonDone.performClick()
        // With a description present, Done starts CatchActivity with a plain start, not for a
        // result.
        val toCatch = shadowOf(editor).nextStartedActivity
        assertEquals(CatchActivity::class.java.name, toCatch.component!!.className)
        val catchScreen = Robolectric.buildActivity(CatchActivity::class.java, toCatch).setup()
        val catch = catchScreen.get()

        // awaitStatus returns once the status view exists, and its text must be the status string
        // formatted with "1".
        assertEquals(app.getString(R.string.com_fenletor_croket_status, "1"), awaitStatus(catch).text.toString())
        val issue = tracker.issues.single()
        val fields = JSONObject(issue.json).getJSONObject("issue")
        // The description begins with the explanation, then a blank line, the steps heading and
        // the steps.
        assertTrue(fields.getString("description").startsWith("Explanation: Arm button does nothing\n\n## <<< Steps >>>\nTap Arm"))
        assertEquals("ui", fields.getString("category"))
        // the sign-in screen's category
        assertEquals("48", fields.getString("subcategoryId"))
        assertEquals("502.0.3+0", fields.getString("build"))
        // Distinct categories keep their first-seen order, so screenshot uploads come before log
        // uploads.
        assertEquals(listOf("screenshot", "log"), issue.uploads.map { it.category }.distinct())
        val log = appLog(issue)
        assertTrue(log.contains("New image detected: $media/42"))
        // The log upload carries the app info block as well as the log lines.
        assertTrue(log.contains("-- App info --\nApp ver : 502.0.3+0"))
        // the dump files are removed once sent
        assertEquals(listOf("log_file.txt"), File(app.filesDir, ".croket_logs").list()!!.toList())

        // turning the screen shows the outcome again and sends the report no second time
        val turned = catchScreen.recreate().get()
        // Idles about a hundred times over roughly two seconds, giving a second send time to
        // arrive before the count below.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(app.getString(R.string.com_fenletor_croket_status, "1"), awaitStatus(turned).text.toString())
        // Still one issue, so recreating the screen did not send again.
        assertEquals(1, tracker.issues.size)
    }

    /** A crash in the started app opens the catch screen, whose report reaches the tracker with the trace and the log. */
    @Test
    fun crashOpensCatchScreenThatReportsTheTrace() {
        val screen = AppStart.launch()
        // An uncaught exception on a separate thread. join makes sure the thread has died before
        // the next screen is looked up.
        Thread { throw IllegalStateException("hub state lost") }.apply { start(); join() }

        // The crash handler starts CatchActivity, which AppStart.next then creates from that
        // intent.
        val catch = AppStart.next(screen) as CatchActivity
        assertEquals(app.getString(R.string.com_fenletor_croket_crash_message),
            catch.findViewById<TextView>(R.id.com_fenletor_crashcatcher_titleText).text.toString())
        // The spinner starts at its first item.
        assertEquals(0, catch.findViewById<Spinner>(R.id.com_fenletor_crashcatcher_spinner).selectedItemPosition)
        // Waits until the log writer has recorded the screen being shown, which the uploaded log
        // is checked for below.
        logged("[displayed] -> ${screen.javaClass.simpleName}")
        catch.findViewById<EditText>(R.id.com_fenletor_crashcatcher_edit_text_comment).setText("opened the rooms")
        catch.findViewById<View>(R.id.com_fenletor_crashcatcher_button_yes).performClick()

        // The status text is not checked here; the call only waits until the send has finished.
        awaitStatus(catch)
        val fields = JSONObject(tracker.issues.single().json).getJSONObject("issue")
        assertEquals("opened the rooms", fields.getString("title"))
        assertTrue(fields.getString("description").startsWith("Error: java.lang.IllegalStateException: hub state lost"))
        assertEquals("crash", fields.getString("category"))
        // A crash report has an empty subcategoryId, unlike the screenshot report above.
        assertEquals("", fields.getString("subcategoryId"))
        assertTrue(appLog(tracker.issues.single()).contains("[displayed] -> ${screen.javaClass.simpleName}"))
    }

    @Test
    fun rejectedReportCanBeRetried() {
        AppStart.launch()
        val rejecting = TrackerStandIn(0, "other key")
        val metaData = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData!!
        // The address is switched after launch, and the report still goes to the new server.
        metaData.putString("catch_server_url", rejecting.url())
        // The extras open CatchActivity as a manual report that sends at once, with only a text
        // and no screenshot or log.
        val catch = Robolectric.buildActivity(
            CatchActivity::class.java,
            Intent(app, CatchActivity::class.java)
                .putExtra(CatchActivity.KEY_MANUAL, true)
                .putExtra(CatchActivity.KEY_SEND_REPORT_STRAIGHTLY, true)
                .putExtra(CatchActivity.KEY_REPORT_TEXT, "Scenes list is empty")
                .putExtra(CatchActivity.KEY_SEND_SCREENSHOT_WITH_LOG, false)
        ).setup().get()

        val rejected = awaitStatus(catch).text.toString()
        // The status shows the API error: code 401 with the server's message.
        assertTrue(rejected.startsWith("ApiError: code: 401, message: Failed to upload code: Unauthorized"))
        val retry = catch.findViewById<TextView>(R.id.com_fenletor_crashcatcher_button_retry)
        assertEquals(View.VISIBLE, retry.visibility)
        // Stopped before the retry, so only the server set next can receive the second attempt.
        rejecting.stop()

        metaData.putString("catch_server_url", tracker.url())
        retry.performClick()
        // Passing the rejected text as unlike makes awaitStatus wait for the text to change.
        // Otherwise it would return the error view at once.
        assertEquals(app.getString(R.string.com_fenletor_croket_status, "1"), awaitStatus(catch, rejected).text.toString())
        val issue = tracker.issues.single()
        // manual report without a screenshot: feedback, with no log attached
        assertEquals("feedback", JSONObject(issue.json).getJSONObject("issue").getString("category"))
        // No uploads at all, matching the feedback category.
        assertEquals(0, issue.uploads.size)
    }

    @Test
    fun manualImageReportGoesFromPickerToEditor() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 7 is passed as the category id, and it must reach the editor under KEY_UI_CATEGORY_ID.
        Croket.startManualImageReport(host, 7)
        val toPicker = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val pickerClass = Class.forName(toPicker.component!!.className) as Class<Activity>
        val picker = Robolectric.buildActivity(pickerClass, toPicker).setup().get()

        val pick = shadowOf(picker).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        // Three plain bytes are enough, because this path only checks that the content is handed
        // on unchanged.
        val image = File(app.filesDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        val toEditor = shadowOf(picker).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, toEditor.component!!.className)
        assertEquals(7, toEditor.getIntExtra("KEY_UI_CATEGORY_ID", -1))
        // The file at SCREENSHOT_PATH_KEY holds the same three bytes.
        assertTrue(File(toEditor.getStringExtra(EditorActivity.SCREENSHOT_PATH_KEY)!!).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        // The picker closes itself once it has started the editor.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun lastLogTextKeepsMarkedCoreLinesFromTheirMarker() {
        // Launching the app starts the log capture that getLastLogText reads.
        AppStart.launch()
        // lines of the app's log, as the hub's core writes them
        Log.d("Core", "[mezzo-core] arm request ~zone 1 armed")
        Log.d("Core", "[mezzo-core] plain core line")
        Log.w("Core", "[mezzo-core] ! battery low on sensor 3")
        Log.w("App", "retry ! not from the core")
        // Only [mezzo-core] lines with a "~" or "!" marker are kept, from the marker on, joined
        // with "\n". The plain core line is dropped, and so is the App line, which has a "!" but
        // no core prefix.
        AppStart.waitFor(what = "the log") { Croket.getLastLogText() == "~zone 1 armed\n! battery low on sensor 3" }
    }

    /** A log longer than one upload is captured whole, in chunks of at most the send size. */
    @Test
    fun longLogIsCapturedWholeInChunksOfTheSendSize() {
        // The log is 250 characters: "0123456789" repeated 25 times.
        val log = File(app.filesDir, ".croket_logs/log_file.txt").apply { parentFile!!.mkdirs(); writeText("0123456789".repeat(25)) }
        val sendSize = Croket.LOG_FILE_MAX_SEND_SIZE
        // The send size is global mutable state. Lowering it to 100 forces several chunks, and
        // finally restores it so other tests see the usual value.
        Croket.LOG_FILE_MAX_SEND_SIZE = 100
        try {
            val chunks = LogFile.getLoggerThreadDumpFile("extra")
            // Chunks are counted by distinct path, and the log plus the device info must fill
            // exactly three.
            assertEquals(3, chunks.map { it.path }.distinct().size)
            // The joined chunks start with the whole log, so none of it is cut, and the device
            // info follows it.
            assertTrue(chunks.joinToString("") { it.readText() }.startsWith(log.readText()))
        } finally {
            Croket.LOG_FILE_MAX_SEND_SIZE = sendSize
        }
    }

    /** An empty log, as just after a fresh start, is captured as one chunk that holds the device info. */
    @Test
    fun emptyLogIsCapturedAsOneChunkOfTheDeviceInfo() {
        File(app.filesDir, ".croket_logs/log_file.txt").apply { parentFile!!.mkdirs(); writeText("") }
        val chunk = LogFile.getLoggerThreadDumpFile("extra").single().readText()
        assertTrue(chunk.contains("-- App info --\nApp ver : 502.0.3+0"))
        // The argument passed in ends the chunk, after the "-- Other info --" header.
        assertTrue(chunk.endsWith("-- Other info --\nextra"))
    }

    /** Waits for the log writer, which follows the app's log from a process of its own, to have [text]. */
    private fun logged(text: String) = AppStart.waitFor(what = "the log writer to have $text") {
        // isFile is checked first because the writer may not have created the file yet.
        File(app.filesDir, ".croket_logs/log_file.txt").let { it.isFile && it.readText().contains(text) }
    }

    /** The app's log as the report's log uploads carry it. */
    private fun appLog(issue: TrackerStandIn.Issue) =
        issue.uploads.filter { it.category == "log" }.joinToString("") { String(it.content) }

    /** Runs the main looper until the report's outcome is shown on the catch screen. */
    private fun awaitStatus(catch: CatchActivity, unlike: String? = null): TextView {
        // A 20 s deadline, after which the test fails rather than hanging.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            catch.findViewById<TextView>(R.id.com_fenletor_crashcatcher_status)?.takeIf { it.text.toString() != unlike }?.let { return it }
            // The sleep gives the reporter's background threads time to work between idles.
            Thread.sleep(20)
        }
        // Thrown when the status view never appears before the deadline.
        throw AssertionError("no report status shown")
    }
}
