/*
 * Screen showing info about one Z-Wave device. It reads the device id from its launching Intent,
 * builds a ZWaveInfoPresenter from objects in its Koin activity scope, and renders whatever the
 * presenter sends through processAction. A progress dialog appears in onCreate and stays until the
 * presenter calls hideProgressDialog. Pull-to-refresh asks the presenter to reload. Launch it
 * through getIntent so the id extra is set.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenletor.android.mezzo.databinding.ActivityZwaveInfoBinding
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.adapter.ZWaveInfoAdapter
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase.LoadDeviceInfoUseCase
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase.ObserveZWaveUseCase
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase.ZWaveInfoUseCase
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActivity
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport
import com.fenletor.mezzo.sharedAndroidUI.view.dialog.NewMezzoProgressDialog

import moxy.ktx.moxyPresenter

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ZWaveInfoActivity : BaseActivity(), IZWaveInfoView, AndroidScopeComponent {
    override val scope: Scope by activityScope()

    private lateinit var binding: ActivityZwaveInfoBinding

    private val adapter = ZWaveInfoAdapter()
    private val progressDialog = NewMezzoProgressDialog()

    /**
     * Moxy creates the presenter lazily and keeps it across configuration changes. A missing extra
     * defaults to -1, so an absent or non-positive id throws here instead of building a presenter.
     */
    private val presenter by moxyPresenter {
        val deviceId = intent.getLongExtra(EXTRA_ZWAVE_DEVICE_ID, -1)
        if (deviceId > 0) {
            // The current hub's id is handed to Koin as a parameter when resolving the observe use
            // case.
            val useCase = scope.get<ObserveZWaveUseCase>(parameters = {
                parametersOf(HubManager.requireHub().id)
            })
            val loadUseCase = scope.get<ZWaveInfoUseCase>()
            val deviceInfoUseCase = scope.get<LoadDeviceInfoUseCase>()
            val stringProvider = scope.get<StringProvider>()
            ZWaveInfoPresenter(
                deviceId = deviceId,
                observeZWaveUseCase = useCase,
                zWaveInfoUseCase = loadUseCase,
                deviceInfoUseCase = deviceInfoUseCase,
                stringProvider = stringProvider
            )
        } else throw IllegalArgumentException("Device id must exist")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZwaveInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.enableEdgeToEdgeSupport()

        binding.infoRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZWaveInfoActivity.adapter
            // With clipToPadding off, list items scroll through the 30-pixel top padding instead
            // of being cut at it.
            clipToPadding = false
            setPadding(0, 30, 0, 0)
        }
        binding.refreshLayout.setOnRefreshListener {
            presenter.refreshDeviceInfo()
            // The refresh spinner is cleared right away. Any reloaded data arrives later through
            // processAction.
            binding.refreshLayout.isRefreshing = false
        }
        // The dialog is dismissed only by hideProgressDialog, so it stays up until the presenter
        // decides loading is done.
        progressDialog.show(this)
    }

    override fun onStart() {
        super.onStart()
        // The toolbar status view is observed only between onStart and onStop, so updates stop
        // while the screen is not visible.
        binding.toolbarStatusView.startObserving()
    }

    override fun onStop() {
        binding.toolbarStatusView.stopObserving()
        super.onStop()
    }

    override fun processAction(action: ZWaveInfoAction) {
        when (action) {
            is ZWaveInfoAction.ShowMessage -> binding.root.showLongSnackbar(action.message)
            is ZWaveInfoAction.ShowState -> {
                binding.toolbar.title = action.state.name
                // The adapter is given the whole item list each time, and the toolbar title
                // follows the state's name.
                adapter.submitList(action.state.items)
            }
        }
    }

    override fun hideProgressDialog() {
        progressDialog.cancel()
    }

    companion object {
        private const val EXTRA_ZWAVE_DEVICE_ID = "zwave_device_id"

        /**
         * setPackage keeps the Intent resolving only within this app's own package.
         */
        fun getIntent(context: Context, deviceId: Long): Intent {
            return Intent(
                context,
                ZWaveInfoActivity::class.java
            ).putExtra(EXTRA_ZWAVE_DEVICE_ID, deviceId)
                .setPackage(context.packageName)
        }
    }
}
