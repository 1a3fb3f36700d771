/*
 * Shows one wireless device, read by the model id in the intent, and lets the user ask the hub to
 * diagnose it. onCreate subscribes to the device's observed state: the work runs on the io thread,
 * and render draws each emission on the main thread. The diagnostic button starts a diagnosis
 * whose subscription is kept in two places. diagnoseDisposable lets the cancel button drop that
 * diagnosis alone, and disposables lets onDestroy drop everything the screen started. The toolbar
 * status view observes only between onStart and onStop.
 */
package com.fenletor.android.mezzo.devicesInfo.twrInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ActivityTwrInfoBinding
import com.fenletor.android.mezzo.devicesInfo.twrInfo.model.TwrInfoState
import com.fenletor.android.mezzo.devicesInfo.twrInfo.useCase.DiagnoseTwrUseCase
import com.fenletor.android.mezzo.devicesInfo.twrInfo.useCase.ObserveTwrUseCase
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActivity
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

/**
 * Info of a wireless (TWR) device: serial, state, battery, signal, the last motion event of a
 * motion sensor, and a diagnosis that asks the hub for the device's signal.
 */
class TwrInfoActivity : BaseActivity(), AndroidScopeComponent {

    /**
     * Koin scope tied to this activity. Both use cases are resolved from it lazily, on first use
     * in onCreate or diagnose.
     */
    override val scope: Scope by activityScope()

    private lateinit var binding: ActivityTwrInfoBinding

    private val observeTwrUseCase: ObserveTwrUseCase by lazy { scope.get() }
    private val diagnoseTwrUseCase: DiagnoseTwrUseCase by lazy { scope.get() }

    /**
     * Holds the observe subscription and every diagnosis subscription until onDestroy.
     */
    private val disposables = CompositeDisposable()
    private var diagnoseDisposable: Disposable? = null

    /**
     * Read from the intent on each access. It is -1 when the activity was started without the
     * extra, which getIntent always puts.
     */
    private val modelId: Long
        get() = intent.getLongExtra(EXTRA_TWR_MODEL_ID, -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTwrInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.diagnosticButton.setOnClickListener { diagnose() }
        // Disposing the diagnosis also triggers its doFinally. showDiagnosing(false) hides the
        // progress layout at once as well.
        binding.diagnoseCancelButton.setOnClickListener { diagnoseDisposable?.dispose(); showDiagnosing(false) }
        disposables.add(
            observeTwrUseCase.getTwr(modelId)
                .switchThread(ioThread, mainThread)
                .subscribe(::render) { log("Observe TWR error", it) }
        )
    }

    override fun onStart() {
        super.onStart()
        binding.toolbarStatusView.startObserving()
    }

    override fun onStop() {
        binding.toolbarStatusView.stopObserving()
        super.onStop()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun render(state: TwrInfoState) {
        binding.toolbar.title = state.name
        binding.txidText.text = state.txid
        // status, batteryLevel and signalLevel are string resource ids picked by the state, so
        // getString turns them into text.
        binding.statusText.text = getString(state.status)
        binding.batteryLevelText.text = getString(state.batteryLevel)
        binding.signalLevelText.text = getString(state.signalLevel)
        binding.diagnosticTimeText.text = state.diagnosticTime
        // Only a detector has a state and a signal to diagnose.
        binding.deviceHealthLayout.visibility = if (state.isDetector) View.VISIBLE else View.GONE
        // The motion image, title and timestamp are shown or hidden together.
        val motionVisibility = if (state.isMotionSensor) View.VISIBLE else View.GONE
        binding.motionImage.visibility = motionVisibility
        binding.motionEventTitleText.visibility = motionVisibility
        binding.motionEventTimestampText.visibility = motionVisibility
        // When the state has no time difference for a motion event, the empty-device text is
        // shown.
        binding.motionEventTimestampText.text =
            state.eventTimestampDiff?.getStringDiff(this) ?: getString(R.string.new_devices_device_empty)
    }

    private fun diagnose() {
        // Runs before subscribing, so the button is disabled and a second tap cannot start a
        // parallel diagnosis.
        showDiagnosing(true)
        // doFinally hides the progress after success, error or cancel alike. The subscription is
        // also added to disposables, so a diagnosis still running when the activity is destroyed
        // is dropped with the rest.
        diagnoseDisposable = diagnoseTwrUseCase.diagnoseTwr(modelId)
            .switchThread(ioThread, mainThread)
            .doFinally { showDiagnosing(false) }
            .subscribe({}, {
                // Success needs no handling here. Only an error is logged and then reported in a
                // snackbar.
                log("Diagnose TWR error", it)
                Snackbar.make(binding.root, R.string.default_error, Snackbar.LENGTH_LONG).show()
            })
            .also { disposables.add(it) }
    }

    private fun showDiagnosing(isDiagnosing: Boolean) {
        binding.diagnoseLayout.visibility = if (isDiagnosing) View.VISIBLE else View.GONE
        binding.diagnosticButton.isEnabled = !isDiagnosing
    }

    companion object {
        private const val EXTRA_TWR_MODEL_ID = "twr_model_id"

        /**
         * setPackage limits the intent to the app's own package.
         */
        fun getIntent(context: Context, modelId: Long): Intent =
            Intent(context, TwrInfoActivity::class.java)
                .putExtra(EXTRA_TWR_MODEL_ID, modelId)
                .setPackage(context.packageName)
    }
}
