/*
 * Shows the launch screen, plays a splash movie only on the first launch, and then opens the
 * screen that matches the user's sign-in state. Navigation waits for two signals, each carried by
 * its own PublishSubject. One says the target intent is ready, which happens after the presenter
 * calls preliminaryTasksFinished. The other says playback ended or was skipped. combineLatest
 * joins the two and starts the activity once both are true. On Android 12 and later the movie is
 * skipped, and the system splash view stays on screen until the playback signal says it has ended.
 * onRestart prepares the intent again and marks playback as ended, so navigation can fire once
 * more.
 */
package com.fenletor.android.mezzo.mvp.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.VideoView
import androidx.annotation.RequiresApi
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.configuration.getConfigurationProvider
import com.fenletor.android.mezzo.mvp.presenter.SplashScreenPresenter
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActivity
import com.fenletor.android.mezzo.mvp.view.activity.wizard.WizardSignInActivity
import com.fenletor.android.mezzo.mvp.view.iView.SplashScreenActivityView
import com.fenletor.android.mezzo.preferences
import com.fenletor.android.mezzo.utils.AudioServiceLeakWrapper
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

class SplashScreenActivity : BaseActivity(),
    SplashScreenActivityView {
    companion object {
        /**
         * The movie's height divided by its width, in the same form as the display ratio it is
         * compared with in startSplashScreenMovie.
         */
        private const val SPLASH_SCREEN_MOVIE_ASPECT_RATIO = 1.7665441f
        const val IS_PRELIMINARY_TASKS_COMPLETE_KEY = "KEY_PRELIMINARY_TASKS_COMPLETE"
        const val IS_LAUNCH_FROM_APP_KEY = "is_launch_form_app"
    }

    private val presenter by moxyPresenter {
        // A missing extra counts as false.
        val isLaunchFromApp = intent.getBooleanExtra(IS_LAUNCH_FROM_APP_KEY, false)
        SplashScreenPresenter(
            get(),
            isLaunchFromApp,
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    /**
     * Carries false as a seed and true once the movie finishes or is skipped; it is one of the two
     * inputs to the navigation gate.
     */
    private val endPlaybackMovieSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Carries false as a seed and true once startActivityIntent has been assigned.
     */
    private val completedPrepareActionsSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Stays null until the callback in prepareCurrentStateIntent assigns it, and that callback
     * runs before completedPrepareActionsSubject receives true.
     */
    private var startActivityIntent: Intent? = null

    /**
     * Once set to true it never goes back to false. A PublishSubject does not replay past items,
     * so the exit listener, which may attach later, starts from this value.
     */
    private var isMoviePlaybackEnded = false

    private lateinit var splashScreenMovieView: VideoView

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AudioServiceLeakWrapper.preventLeakOf(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // The splashScreen API this listener uses exists only from API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setSplashScreenViewListener()
        }
        splashScreenMovieView = findViewById(R.id.splash_screen_movie_view)
        // The subscriptions must exist before the two seed values below. A PublishSubject drops
        // items that have no subscriber, and combineLatest emits nothing until each of its sources
        // has emitted once.
        prepareSubscriptions()
        endPlaybackMovieSubject.onNext(false)
        completedPrepareActionsSubject.onNext(false)

        // The preference lookup runs on the io thread, and the movie decision is made on the main
        // thread.
        autoSubscribe(
            checkFirstLaunch.switchThread(ioThread, mainThread),
            this::startSplashScreenMovie
        )
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this screen builds the target intent again, so an authorization change is
        // picked up. Playback is treated as already over.
        prepareCurrentStateIntent()
        endPlaybackMovieSubject.onNext(true)
    }

    override fun preliminaryTasksFinished() {
        prepareCurrentStateIntent()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun setSplashScreenViewListener() {
        // Keeps the system splash view on screen until playback is reported ended, including
        // when it ended before this listener runs.
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            autoSubscribe(endPlaybackMovieSubject.startWithItem(isMoviePlaybackEnded).observeOn(mainThread)) { isEndPlaying ->
                if (isEndPlaying) {
                    splashScreenView.remove()
                }
            }
        }
    }

    private fun prepareSubscriptions() {
        // Latches the playback end for the system splash listener.
        autoSubscribe(endPlaybackMovieSubject) { if (it) isMoviePlaybackEnded = true }
        // The gate opens only when both signals are true. For example, prepared=true with
        // playing=false emits nothing; when playback=true arrives afterwards, the pair becomes
        // true and the activity starts.
        autoSubscribe(
            Observable.combineLatest(
                completedPrepareActionsSubject,
                endPlaybackMovieSubject,
                BiFunction { isCompletedActionComplete: Boolean, isEndPlaying: Boolean ->
                    isCompletedActionComplete && isEndPlaying
                }
            ).filter { it }.observeOn(mainThread)
        ) {
            startActivity(startActivityIntent)
        }
    }


    private fun prepareCurrentStateIntent() {
        // The authorization check and the intent building run on the io scheduler.
        val disposable = Single.fromCallable { currentStateIntent }.subscribeOn(Schedulers.io())
        autoSubscribe(disposable) {
            startActivityIntent = it
            completedPrepareActionsSubject.onNext(true)
        }
    }

    private val currentStateIntent: Intent
        get() = if (HubManager.isAuthorized) {
            Intent(this, MainActivity::class.java).setPackage(packageName)
        } else {
            Intent(this, WizardSignInActivity::class.java).setPackage(packageName)
        }

    private fun startSplashScreenMovie(isFirstLaunchApp: Boolean) {
        // The movie plays only on the first launch, only when the configuration enables it, and
        // only below API 31. In every other case the end signal is sent at once.
        if (!isFirstLaunchApp || !getConfigurationProvider().guiConfiguration.isSplashScreenWithMovie || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            endPlaybackMovieSubject.onNext(true)
            return
        }

        val displayWidth = resources.displayMetrics.widthPixels
        val displayHeight = resources.displayMetrics.heightPixels
        // The movie view is sized to cover the whole screen, so one side may extend past it. On a
        // 1080x2400 display the ratio is about 2.22, which is above 1.7665, so the height is 2400
        // and the width is 2400/1.7665, about 1358. On a 1600x2560 display the ratio is 1.6, so
        // the width is 1600 and the height is about 2826.
        val displayAspectRatio = displayHeight.toFloat() / displayWidth.toFloat()
        val layoutParams: ViewGroup.LayoutParams = splashScreenMovieView.layoutParams
        if (SPLASH_SCREEN_MOVIE_ASPECT_RATIO < displayAspectRatio) {
            layoutParams.height = displayHeight
            layoutParams.width = (displayHeight / SPLASH_SCREEN_MOVIE_ASPECT_RATIO).toInt()
        } else {
            layoutParams.width = displayWidth
            layoutParams.height = (displayWidth * SPLASH_SCREEN_MOVIE_ASPECT_RATIO).toInt()
        }
        splashScreenMovieView.layoutParams = layoutParams

        // The movie plays from a raw resource through an android.resource URI.
        splashScreenMovieView.setVideoPath(
            "android.resource://${packageName}/${R.raw.splash_screen_animation}"
        )
        splashScreenMovieView.setOnCompletionListener {
            splashScreenMovieView.stopPlayback()
            endPlaybackMovieSubject.onNext(true)
        }
        splashScreenMovieView.start()
    }

    private val checkFirstLaunch: Single<Boolean>
        get() = Single.fromCallable {
            if (preferences.getBoolean("first_launching_app", true)) {
                log("First launching app")
                with(preferences.edit()) {
                    putBoolean("first_launching_app", false)
                    apply()
                }
                return@fromCallable true
            }
            return@fromCallable false
        }
}
