/*
 * Lets the user pick an RGB colour for a Z-Wave colour switch and save it through
 * ZWaveSetColourRgbViewModel. The view model's state supplies the device's current colour and a
 * starting new colour, and it drives the progress dialog and the save button. The picker changes
 * only the fragment's own pickedColor. On save, pickedColor is split into red, green and blue and
 * sent as one action.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentZwaveSetColourRgbLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourRgbAction
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourRgbEffect
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourRgbState
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColourRgbViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import com.fenletor.mezzo.sharedAndroidUI.view.dialog.NewMezzoProgressDialog
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Created through getInstance, so the device id arrives in the arguments bundle rather than
 * through navigation args.
 */
class ZWaveSetColourRgbFragment : BaseFragment(R.layout.fragment_zwave_set_colour_rgb_layout),
    AndroidScopeComponent {

    companion object {
        private const val KEY_DEVICE_MODEL_ID = "KEY_DEVICE_MODEL_ID"

        fun getInstance(deviceModelId: Long) = ZWaveSetColourRgbFragment().apply {
            arguments = bundleOf(KEY_DEVICE_MODEL_ID to deviceModelId)
        }
    }

    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentZwaveSetColourRgbLayoutBinding::bind)

    private val viewModel: ZWaveSetColourRgbViewModel by lazy {
        // The view model is resolved from the fragment scope with the device id as its parameter;
        // without arguments it gets -1L.
        scope.get { parametersOf(arguments?.getLong(KEY_DEVICE_MODEL_ID) ?: -1L) }
    }

    private var progressDialog = NewMezzoProgressDialog()

    /**
     * The colour picked by the user; it is sent on save.
     */
    private var pickedColor = Color.WHITE

    /**
     * Once this is set, state updates stop overwriting pickedColor and the new-colour preview, so
     * a later state cannot undo the user's choice.
     */
    private var isColorPickedByUser = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            colorPicker.subscribe { color, fromUser, _ ->
                if (fromUser) {
                    pickedColor = color
                    isColorPickedByUser = true
                    showColor(color, newColor, newColorText, R.string.color_switch_new_colour)
                }
            }
            saveButton.setOnClickListener {
                // Each channel is one byte of the ARGB int, and alpha is dropped: 0xFFFF8000 sends
                // red 255, green 128, blue 0. Until state or the user sets a colour, white goes
                // out as 255, 255, 255.
                viewModel.processAction(
                    ZWaveSetColourRgbAction.SetColour(
                        Color.red(pickedColor),
                        Color.green(pickedColor),
                        Color.blue(pickedColor)
                    )
                )
            }
        }

        viewLifecycleOwner.launchWhenStartedRepeated {
            viewModel.screenState.collect { processUiState(it) }
        }

        viewLifecycleOwner.launchWhenStartedRepeated {
            viewModel.sideEffect.collect { processEffect(it) }
        }
    }

    override fun onDestroy() {
        progressDialog.cancel()
        super.onDestroy()
    }

    private fun processUiState(state: ZWaveSetColourRgbState) {
        if (state.isProcessing) {
            progressDialog.show(requireContext())
        } else {
            progressDialog.cancel()
        }

        with(binding) {
            saveButton.isEnabled = !state.isProcessing
            // -1 means the device's colour is not known yet.
            if (state.value != -1) {
                showColor(state.value, currentColor, currentColorText, R.string.color_switch_current_colour)
            }
            if (state.color != -1 && !isColorPickedByUser) {
                pickedColor = state.color
                showColor(state.color, newColor, newColorText, R.string.color_switch_new_colour)
            }
        }
    }

    private fun showColor(color: Int, box: View, text: android.widget.TextView, textRes: Int) {
        // Alpha is forced to opaque for the swatch, and only the low 24 bits are printed:
        // 0x00FF8000 fills the box with 0xFFFF8000 and prints "#FF8000".
        box.setBackgroundColor(color or 0xFF000000.toInt())
        text.text = getString(textRes, String.format("#%06X", color and 0xFFFFFF))
    }

    private fun processEffect(effect: ZWaveSetColourRgbEffect) {
        when (effect) {
            is ZWaveSetColourRgbEffect.ShowMessage -> {
                binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            }
        }
    }
}
