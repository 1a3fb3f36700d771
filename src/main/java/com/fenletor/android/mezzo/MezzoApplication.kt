package com.fenletor.android.mezzo

import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.work.Configuration
import com.fenletor.android.Croket
import com.fenletor.android.mezzo.api.connection.utils.ReconnectHandler
import com.fenletor.android.mezzo.api.connection.utils.WifiSSIDHandler
import com.fenletor.android.mezzo.di.KoinDi
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.sqlbrite.BriteContentResolver
import com.squareup.sqlbrite.SqlBrite
import nl.qbusict.cupboard.CupboardFactory
import nl.qbusict.cupboard.ProviderCompartment
import rx.schedulers.Schedulers

/**
 * The app's Application: starts Koin and Croket, configures WorkManager, and tracks the activities to tell whether the app
 * is launched (an activity exists) and whether it is in the background (none is started).
 */
open class MezzoApplication : Application(), Application.ActivityLifecycleCallbacks, Configuration.Provider {

    companion object {
        private lateinit var app: MezzoApplication

        val instance: MezzoApplication
            @JvmName("instance") get() = app

        @JvmStatic
        fun getInstance(): MezzoApplication = app
    }

    private var createdActivities = 0
    private var startedActivities = 0

    val preferences: SharedPreferences by lazy { getSharedPreferences("${packageName}_preferences", MODE_PRIVATE) }

    val mezzoContentResolver: ContentResolver get() = contentResolver

    val cupboard: ProviderCompartment by lazy { CupboardFactory.cupboard().withContext(this) }

    val briteProvider: BriteContentResolver by lazy {
        SqlBrite.Builder().build().wrapContentProvider(contentResolver, Schedulers.io())
    }

    // WorkManager (the log trim, the firmware workers) starts on its first use with this configuration
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(this)
        Croket.initialize(this, BuildConfig.CROKET_LOGGER_ENABLED)
        KoinDi.init(this)
    }

    fun isBackground(): Boolean = startedActivities == 0

    fun isLaunched(): Boolean = createdActivities > 0

    /** While the app is launched, network changes reach the hub connection (and the Wi-Fi name is followed). */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (createdActivities++ == 0) {
            ReconnectHandler.enable()
            WifiSSIDHandler.enable()
        }
    }
    override fun onActivityStarted(activity: Activity) { startedActivities++ }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) { startedActivities-- }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (--createdActivities == 0) {
            ReconnectHandler.disable()
            WifiSSIDHandler.disable()
        }
    }
}

val appContext: Context get() = MezzoApplication.instance.applicationContext

@JvmName("appContextOf")
fun getAppContext(): Context = appContext

val preferences: SharedPreferences get() = MezzoApplication.instance.preferences

val cupboard: ProviderCompartment get() = MezzoApplication.instance.cupboard

@JvmName("cupboardOf")
fun getCupboard(): ProviderCompartment = cupboard

@JvmName("cupboardCall")
fun cupboard(): ProviderCompartment = cupboard

val briteProvider: BriteContentResolver get() = MezzoApplication.instance.briteProvider

@JvmName("briteProviderOf")
fun getBriteProvider(): BriteContentResolver = briteProvider

val firebaseAnalytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(appContext)

fun getStringBy(@StringRes id: Int, vararg args: Any?): String = appContext.getString(id, *args)

fun Int.getStringBy(): String = appContext.getString(this)

/** True while the app has an activity, i.e. the user launched it (not only a push or a worker). */
fun isAppLaunched(): Boolean = MezzoApplication.instance.isLaunched()
