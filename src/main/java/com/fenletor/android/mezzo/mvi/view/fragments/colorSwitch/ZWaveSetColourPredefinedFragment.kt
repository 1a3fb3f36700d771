/*
 * Shows a picker of fixed colours for one device and sends the chosen colour to the view model
 * when save is pressed. The device model id goes from getInstance into the fragment arguments and
 * from there into the Koin view model parameters. Screen state and side effects come from two
 * flows collected in the view lifecycle owner's scope. State sets the progress dialog, the save
 * button and the picker, and effects show snackbar messages. Both picker selections and state
 * updates write currentColor, and the later write wins. The save button reads currentColor.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentZwaveSetColourPredefinedLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourPredefinedAction
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourPredefinedEffect
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourPredefinedState
import com.fenletor.android.mezzo.mvi.view.custom.StaticColorPicker
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColourPredefinedViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import com.fenletor.mezzo.sharedAndroidUI.view.dialog.NewMezzoProgressDialog

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ZWaveSetColourPredefinedFragment : BaseFragment(R.layout.fragment_zwave_set_colour_predefined_layout), AndroidScopeComponent {

    companion object {
        private const val KEY_DEVICE_MODEL_ID = "KEY_DEVICE_MODEL_ID"

        /**
         * Use this factory to create the fragment, because the view model takes its id only from
         * the arguments bundle.
         */
        fun getInstance(
                deviceModelId: Long
        ) = ZWaveSetColourPredefinedFragment().apply {
            arguments = bundleOf(
                    KEY_DEVICE_MODEL_ID to deviceModelId
            )
        }
    }

    override val scope: Scope by fragmentScope()
    private val binding: FragmentZwaveSetColourPredefinedLayoutBinding by viewBinding(
            FragmentZwaveSetColourPredefinedLayoutBinding::bind
    )

    /**
     * -1 is used only when arguments is null. A bundle without the key gives getLong's default of
     * 0.
     */
    private val viewModel: ZWaveSetColourPredefinedViewModel by viewModel { parametersOf(arguments?.getLong(KEY_DEVICE_MODEL_ID) ?: -1L) }
    /**
     * One dialog instance is reused, shown or cancelled each time a new state arrives.
     */
    private var progressDialog: NewMezzoProgressDialog = NewMezzoProgressDialog()
    /**
     * Starts black; each state sets it to the state's colour, the one the picker marks, and a pick
     * replaces it, so a save without a pick sends the colour shown.
     */
    private var currentColor = StaticColorPicker.AlphaColours(0, 0, 0)


    @Suppress("UnstableApiUsage")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            colorPicker.setOnColorSelected { alphaColour ->
                currentColor = alphaColour
            }

            // Sends only the red, green and blue channels of currentColor.
            saveButton.setOnClickListener {
                viewModel.processAction(
                        ZWaveSetColourPredefinedAction.SetColour(
                                currentColor.red,
                                currentColor.green,
                                currentColor.blue
                        )
                )
            }
        }

        viewLifecycleOwner.launchWhenStartedRepeated {
            viewModel.screenState.collect {
                processUiState(it)
            }
        }

        viewLifecycleOwner.launchWhenStartedRepeated {
            viewModel.sideEffect.collect {
                processEffect(it)
            }
        }
    }

    /**
     * Cancels the dialog so it is not left open after the fragment is destroyed.
     */
    override fun onDestroy() {
        progressDialog.cancel()
        super.onDestroy()
    }

    private fun processUiState(state: ZWaveSetColourPredefinedState) {
        if (state.inProgress) {
            progressDialog.show(requireContext())
        } else {
            progressDialog.cancel()
        }

        // Disables save while a request is in progress, so a second SetColour cannot be sent while
        // the first is pending.
        binding.saveButton.isEnabled = !state.inProgress
        binding.colorPicker.setColor(state.value)
        // Splits the packed state colour into channels. For example, 0xFFFF8000 gives
        // AlphaColours(255, 128, 0). This overwrites any pick the user has not yet saved.
        currentColor = StaticColorPicker.AlphaColours(Color.red(state.value), Color.green(state.value), Color.blue(state.value))
    }

    private fun processEffect(effect: ZWaveSetColourPredefinedEffect) {
        when (effect) {
            is ZWaveSetColourPredefinedEffect.ShowMessage -> {
                // ShowMessage is the only effect handled. Its message is resolved to text with the
                // current context before it is shown.
                binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            }
        }
    }
}
