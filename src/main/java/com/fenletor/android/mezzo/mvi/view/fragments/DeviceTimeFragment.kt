/*
 * Shows a device's date, time and location settings and turns user input into DeviceTimeAction
 * values for DeviceTimeViewModel. After the view is created, two collectors read the view model's
 * state and effect streams. Each state redraws the fields. Each effect opens a map screen, a time
 * or date picker, or a snackbar. Picker and map results come back as further actions, so every
 * change goes through the view model and the views only mirror the latest state.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.model.LatLng
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentDeviceTimeLayoutBinding
import com.fenletor.android.mezzo.getAppContext
import com.fenletor.android.mezzo.model.utils.SimpleAddress
import com.fenletor.android.mezzo.mvi.mvi.DeviceTimeAction
import com.fenletor.android.mezzo.mvi.mvi.DeviceTimeEffect
import com.fenletor.android.mezzo.mvi.mvi.DeviceTimeState
import com.fenletor.android.mezzo.mvi.view.activities.MezzoTimeRecommendationsActivity
import com.fenletor.android.mezzo.mvi.viewModel.DeviceTimeViewModel
import com.fenletor.android.mezzo.mvp.view.activity.MapActivity
import com.fenletor.android.mezzo.utils.dialog.DialogsHelper
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.android.mezzo.utils.newAppPermissions.activityForResultLauncher
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceTimeFragment: BaseToolbarFragment(R.layout.fragment_device_time_layout), AndroidScopeComponent {

    override val scope by fragmentScope()

    private val binding by viewBinding(FragmentDeviceTimeLayoutBinding::bind)

    private val viewModel: DeviceTimeViewModel by viewModel()

    override val titleRes: Int
        get() = R.string.settings_mezzo_date_time
    override val isBackButtonAvailable: Boolean
        get() = true
    override val isHomeButtonAvailable: Boolean
        get() = true

    /**
     * Handles the map screen's result. Only RESULT_OK with a non-null intent holding a
     * SimpleAddress under "address" becomes a SetLocation action. A cancel or a missing address
     * does nothing.
     */
    private val mapLauncher by activityForResultLauncher { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.let { data ->
                val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("address", SimpleAddress::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializableExtra("address") as? SimpleAddress
                }
                address?.let {
                    viewModel.processAction(
                        DeviceTimeAction.SetLocation(it)
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            recommendationsItem.setOnClickListener {
                // setPackage limits the intent to this app's own package.
                val intent = Intent(requireContext(),
                    MezzoTimeRecommendationsActivity::class.java
                ).setPackage(requireContext().packageName)
                startActivity(intent)
            }

            swipeRefreshLayout.setOnRefreshListener {
                viewModel.processAction(DeviceTimeAction.Refresh)
            }
        }

        // collect suspends for as long as its stream runs, so state and effects need separate
        // launches or the second would never be read.
        launchWhenStartedRepeated {
            viewModel.state.collect(::processUiState)
        }

        launchWhenStartedRepeated {
            viewModel.effect.collect(::processEffect)
        }
    }

    /**
     * Rebuilds the screen from one state snapshot. Every editable view is disabled while
     * isInProgress is true, and each call replaces the click listeners with new ones that capture
     * this snapshot.
     */
    private fun processUiState(uiState: DeviceTimeState) {
        binding.run {
            deviceTimeItem.text = uiState.dateTime

            locationView.run {
                text = uiState.address
                isEnabled = !uiState.isInProgress
                setOnClickListener {
                    viewModel.processAction(DeviceTimeAction.OpenChangeLocation)
                }
            }

            timeView.run {
                text = uiState.time
                // Time and date can only be edited by hand in manual mode. For example,
                // isAutomatic = true hides both timeView and dateView.
                isVisible = !uiState.isAutomatic
                isEnabled = !uiState.isInProgress
                setOnClickListener {
                    viewModel.processAction(DeviceTimeAction.OpenChangeTimeDialog)
                }
            }

            dateView.run {
                text = uiState.date
                isVisible = !uiState.isAutomatic
                isEnabled = !uiState.isInProgress
                setOnClickListener {
                    viewModel.processAction(DeviceTimeAction.OpenChangeDateDialog)
                }
            }

            swipeRefreshLayout.isRefreshing = uiState.isInProgress

            isAutomaticSwitch.run {
                checked = uiState.isAutomatic
                // For example, isSwitchEnabled = true with isInProgress = false enables the
                // switch, while either flag going the other way disables it.
                isEnabled = uiState.isSwitchEnabled && !uiState.isInProgress
                if (!uiState.isInProgress) {
                    setOnSwitchClickListener {
                        // The handler tests isSwitchEnabled again. When it is false, the switch is
                        // forced back to off and a snackbar explains why, and no action is sent.
                        if (uiState.isSwitchEnabled) {
                            viewModel.processAction(DeviceTimeAction.SwitchDateTimeAutomaticMode)
                        } else {
                            checked = false
                            showLongSnackbar(binding.root,
                                R.string.mezzo_time_automatic_only_for_activated)
                        }
                    }
                } else {
                    // While a request is running, a click only restores the current state
                    setOnSwitchClickListener {
                        checked = uiState.isAutomatic
                    }
                }

            }
        }
    }

    private fun processEffect(effect: DeviceTimeEffect) {
        // Each effect is a one-off UI command. ShowMessage resolves its text against the current
        // context before showing it.
        when(effect) {
            is DeviceTimeEffect.OpenChangeLocation -> openChangeLocationScreen(effect.latLng)
            is DeviceTimeEffect.OpenChangeTimeDialog -> openTimePickerDialog(effect.hour, effect.minute)
            is DeviceTimeEffect.OpenChangeDateDialog -> openDatePickerDialog(effect.year, effect.month, effect.day)
            is DeviceTimeEffect.ShowMessage -> showLongSnackbar(binding.root, effect.message.asString(requireContext()))
        }
    }

    private fun openChangeLocationScreen(latLng: LatLng?) {
        val intent = Intent(getAppContext(),
            MapActivity::class.java
        ).apply {
            // Coordinates are added only when the effect carries a LatLng. A null leaves out both
            // the "latitude" and "longitude" extras.
            latLng?.run {
                putExtra("latitude", latitude)
                putExtra("longitude", longitude)
            }
            setPackage(requireContext().packageName)
        }
        // The chosen address returns through mapLauncher, which converts it into SetLocation.
        mapLauncher.launch(intent)
    }

    private fun openTimePickerDialog(hour: Int, minute: Int) {
        // The current hour and minute preselect the picker. The user's choice returns as SetTime
        // through the listener, so the time is never written to the views directly.
        DialogsHelper.showTimePickerDialog(
            requireContext(),
            R.string.mezzo_dialog_time_header,
            { _, hourOfDay, minute ->
                viewModel.processAction(DeviceTimeAction.SetTime(hourOfDay, minute))
            },
            hour,
            minute,
            false
        )
    }

    private fun openDatePickerDialog(year: Int, month: Int, day: Int) {
        // year, month and day are forwarded unchanged in both directions. The effect and SetDate
        // must therefore use the same month numbering as the picker.
        DialogsHelper.showDatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                viewModel.processAction(DeviceTimeAction.SetDate(year, month, dayOfMonth))
            },
            year,
            month,
            day
        )
    }
}
