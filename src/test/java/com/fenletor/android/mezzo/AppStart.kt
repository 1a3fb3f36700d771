package com.fenletor.android.mezzo

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenletor.android.activity.catch_activity.CatchActivity
import com.fenletor.android.mezzo.mvp.view.activity.SplashScreenActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as the launcher starts it, under Robolectric: the stand-ins are up (the cloud one
 * through the `mezzo.cloud` setting, the hub one behind the native library), the splash screen
 * is launched, and each activity it or a later screen starts is created in turn, as Android
 * would. Background work runs on its own threads; [waitFor] idles the main thread meanwhile.
 */
object AppStart {

    /** Launches the splash screen and returns the screen it routes to. */
    fun launch(): Activity {
        cloudStandIn
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        return next(splash)
    }

    /** Waits for [from] to start another activity and creates that one from its intent. */
    fun next(from: Activity, timeoutMs: Long = 20_000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor(timeoutMs, "an activity started by ${from.javaClass.simpleName}") {
            // the system's own screens (a permission request) are not the app's next screen
            while (intent?.component == null) intent = shadowOf(from).nextStartedActivity ?: app.nextStartedActivity ?: break
            intent?.component != null
        }
        // a crash opens the bug reporter's screen with the trace
        intent!!.getStringExtra(CatchActivity.TRACE_INFO_KEY)?.let { System.err.println("crash: $it") }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs a service that the app started, as Android would: built from the intent it was started with. */
    fun <T : Service> runStarted(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = null
        waitFor(what = "${type.simpleName} started") {
            intent = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    /** Idles the main thread until [done] holds, letting the app's background threads work. */
    fun waitFor(timeoutMs: Long = 20_000, what: String = "the screen", done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The texts of the views the user sees, top to bottom (field hints for empty fields). */
    fun visibleTexts(activity: Activity): List<String> =
        texts(activity.window.decorView).filter { it.isNotBlank() }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is EditText -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Prints the screen as the start command shows it. */
    fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        visibleTexts(activity).forEach { println("   $it") }
    }
}
