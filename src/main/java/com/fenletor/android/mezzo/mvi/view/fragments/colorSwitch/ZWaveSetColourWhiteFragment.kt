/*
 * Shows a seek bar for a white colour level and sends the chosen level to the view model when save
 * is pressed. The device model id and warm flag travel from getInstance through the fragment
 * arguments into the view model's parameters. Once the view is created, two collectors run: state
 * updates move the bar, toggle the progress dialog and the save button, and effects show a
 * snackbar. The seek bar listener keeps newValue in step with the bar, so state must reach the bar
 * before a save reflects it.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentZwaveSetColourWhiteLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourWhiteAction
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourWhiteEffect
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourWhiteState
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColourWhiteViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import com.fenletor.mezzo.sharedAndroidUI.view.dialog.NewMezzoProgressDialog
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ZWaveSetColourWhiteFragment : BaseFragment(R.layout.fragment_zwave_set_colour_white_layout),
    AndroidScopeComponent {
    companion object {
        private const val KEY_IS_WARM = "KEY_IS_WARM"
        private const val KEY_DEVICE_MODEL_ID = "KEY_DEVICE_MODEL_ID"

        /**
         * Puts both values in the arguments bundle so they survive recreation; the view model
         * reads them back on first access.
         */
        fun getInstance(isWarm: Boolean, deviceModelId: Long): ZWaveSetColourWhiteFragment {
            return ZWaveSetColourWhiteFragment().apply {
                arguments = bundleOf(
                    KEY_IS_WARM to isWarm,
                    KEY_DEVICE_MODEL_ID to deviceModelId
                )
            }
        }
    }
    /**
     * Koin fragment scope, required by AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentZwaveSetColourWhiteLayoutBinding::bind)

    /**
     * Created lazily on first use. A missing model id becomes -1, while a missing warm flag is
     * passed as null.
     */
    private val viewModel: ZWaveSetColourWhiteViewModel by viewModel { parametersOf(arguments?.getLong(KEY_DEVICE_MODEL_ID) ?: -1L, arguments?.getBoolean(KEY_IS_WARM)) }

    /**
     * Follows the seek bar, whether the user drags it or the state sets it, so a save sends the
     * level shown. It starts as the bar's start position, 0, which is sent as 1.
     */
    private var newValue = 1

    /**
     * One dialog for the fragment's life, shown and cancelled by each state and cancelled again in
     * onDestroy.
     */
    private var progressDialog = NewMezzoProgressDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            seekBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Progress set from state in processUiState counts as well, so the value
                        // sent is always the one the bar shows.
                        // A value of 0 is never sent; the lowest level is 1
                        newValue = if (progress == 0) 1 else progress
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit

                }
            )

            saveButton.setOnClickListener {
                // Sends newValue, so with the bar at 0 the action carries 1.
                viewModel.processAction(ZWaveSetColourWhiteAction.SetColour(newValue))
            }
        }

        // Scoped to viewLifecycleOwner because the collectors touch binding, which belongs to the
        // view.
        viewLifecycleOwner.launchWhenStartedRepeated {
            viewModel.screenState.collect { processUiState(it) }
        }

        viewLifecycleOwner.launchWhenStartedRepeated {
            viewModel.sideEffect.collect { processEffect(it) }
        }
    }

    override fun onDestroy() {
        // Cancelled here so a dialog shown during progress does not stay up after the fragment is
        // gone.
        progressDialog.cancel()
        super.onDestroy()
    }

    private fun processUiState(state: ZWaveSetColourWhiteState) {
        if (state.inProgress) {
            progressDialog.show(requireContext())
        } else {
            progressDialog.cancel()
        }

        with(binding) {
            // When this changes the progress, onProgressChanged runs with fromUser false, so a
            // state value of 40 makes the next save send 40.
            seekBar.progress = state.value
            // Disabled while in progress so a second SetColour is not sent before the first
            // finishes.
            saveButton.isEnabled = !state.inProgress
        }
    }

    private fun processEffect(effect: ZWaveSetColourWhiteEffect) {
        // Only ShowMessage exists to handle; its text is resolved against the current context.
        when (effect) {
            is ZWaveSetColourWhiteEffect.ShowMessage -> {
                binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            }
        }
    }
}
