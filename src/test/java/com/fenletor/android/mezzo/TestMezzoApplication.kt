package com.fenletor.android.mezzo

import com.fenletor.android.Croket
import com.fenletor.android.manager.LogcatManager
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ClientFacade
import com.fenletor.android.mezzo.db.MezzoContentProvider
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.os.HandlerCompat
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import kotlin.coroutines.ContinuationInterceptor
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/**
 * The app's Application as each Robolectric test creates it anew: the previous test's Koin is
 * stopped, the hub client singleton (built from that Koin) dropped, and the app's content providers (its own and Firebase's start-up) run before onCreate, as
 * Android does.
 */
class TestMezzoApplication : MezzoApplication() {
    override fun onCreate() {
        stopKoin()
        Client.freeClient()
        Robolectric.setupContentProvider(MezzoContentProvider::class.java, MezzoContentProvider.AUTHORITY)
        FirebaseApp.initializeApp(this)
        resetComposeDispatcher()
        // WorkManager is one per process: this app's starts on first use, not the last test's; it runs work only in the
        // main process, named in the app's info (Robolectric leaves the name empty from API 28)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        applicationInfo.processName = packageName
        // snackbars queue behind one another in a manager that is one per process: one the last test's screens left
        // showing would hold this test's back
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }

    /** The app's work and its log writer's logcat end with it, as its process would: none is left to run on in the next test's app. */
    override fun onTerminate() {
        finishConnectionCommand()
        WorkManagerImpl.getInstance()?.cancelAllWork()?.result?.get()
        Croket.logcatManager?.let { LogcatManager::class.java.getDeclaredField("logcat").apply { isAccessible = true }.get(it) as Process? }?.destroy()
        super.onTerminate()
    }

    /**
     * The hub connection's commands (ClientFacade, one per process) run a second after the last one added, one at a
     * time: one that this test's app added runs in it, as it would in its process, and not in the next test's app,
     * where it would miss this app's Koin and end the commands' collector for the tests that follow.
     */
    private fun finishConnectionCommand() {
        if (ShadowLog.getLogsForTag(ClientFacade::class.java.simpleName).isEmpty()) return
        Thread.sleep(ClientFacade.commandDebounseMills + 200)
        AppStart.waitFor(30_000, "the hub connection's last command") {
            Thread.getAllStackTraces().values.none { trace -> trace.any { it.className.startsWith(ClientFacade::class.java.name) } }
        }
    }

    /**
     * Compose's main dispatcher lives as long as the JVM, but Robolectric gives each test a fresh
     * main looper and choreographer: the dispatcher is pointed at this test's, and forgets the
     * dispatch or frame it had asked of the last test's (which would never come). The last tests'
     * screens are never destroyed: their recomposers are shut down as their process would be, or an
     * animation left on one (a spinner) would ask this test's frames for ever.
     */
    private fun resetComposeDispatcher() {
        Recomposer.runningRecomposers.value.forEach {
            (it.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(it) as Recomposer).cancel()
        }
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("choreographer").set(main, Choreographer.getInstance())
        field("handler").set(main, HandlerCompat.createAsync(Looper.getMainLooper()))
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
    }
}
