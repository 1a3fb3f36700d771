/*
 * Connects the sound settings screen to SoundSettingsViewModel in one direction: switch toggles,
 * volume-row clicks and pull-to-refresh become SoundSettingsAction values passed to processAction.
 * A Refresh is sent once the view exists. Two separate collectors then read the view model's
 * effect and screenState flows back. processState redraws every row from each state, and
 * processEffect shows either a snackbar or a slider dialog whose OK button sends a ChangeVolume
 * action.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.hardware

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DialogEditVolumeLayoutBinding
import com.fenletor.android.mezzo.databinding.SoundSettingsFragmentLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.SoundSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.SoundSettingsEffect
import com.fenletor.android.mezzo.mvi.mvi.SoundSettingsState
import com.fenletor.android.mezzo.mvi.viewModel.SoundSettingsViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The AndroidScopeComponent scope comes from fragmentScope, so Koin dependencies resolved through
 * it are tied to this fragment.
 */
class SoundSettingsFragment : BaseToolbarFragment(R.layout.sound_settings_fragment_layout),
    AndroidScopeComponent {
    override val scope by fragmentScope()
    /**
     * The binding is built from requireView, so it can only be read between view creation and view
     * destruction.
     */
    private val binding by viewBinding<SoundSettingsFragment, SoundSettingsFragmentLayoutBinding> {
        SoundSettingsFragmentLayoutBinding.bind(it.requireView())
    }
    private val viewModel: SoundSettingsViewModel by viewModel()

    override val titleRes = R.string.hardware_sound_settings
    override val isBackButtonAvailable = true
    override val isHomeButtonAvailable = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.processAction(SoundSettingsAction.Refresh)
        }

        // Each switch listener forwards the value it receives to the view model unchanged, and the
        // screen only changes when a new state arrives.
        binding.voidOnArmItem.setOnSwitchClickListener {
            viewModel.processAction(SoundSettingsAction.ToggleVoiceOnArm(it))
        }

        binding.voiceOnAlarmItem.setOnSwitchClickListener {
            viewModel.processAction(SoundSettingsAction.ToggleVoiceOnAlarm(it))
        }

        binding.voiceAllItem.setOnSwitchClickListener {
            viewModel.processAction(SoundSettingsAction.ToggleAllVoices(it))
        }

        binding.soundVolumeItem.setOnClickListener {
            viewModel.processAction(SoundSettingsAction.ChangeVolumeClicked)
        }

        // The initial Refresh is sent on every onViewCreated, so a recreated view reloads its
        // data.
        viewModel.processAction(SoundSettingsAction.Refresh)

        // Effects and state use separate launches because collect suspends until its flow ends, so
        // one collector would block the other.
        launchWhenStartedRepeated {
            viewModel.effect
                .collect(::processEffect)
        }

        launchWhenStartedRepeated {
            viewModel.screenState.collect(::processState)
        }
    }

    /**
     * Every field is written on each emission, so the UI never keeps values from an earlier state;
     * description texts are resolved against the current context.
     */
    private fun processState(state: SoundSettingsState) {
        //process refresh
        binding.swipeRefreshLayout.isRefreshing = state.inProgress

        //process on arm voice
        binding.voidOnArmItem.setDescription(state.voiceOnArmData.description.asString(requireContext()))
        binding.voidOnArmItem.setChecked(state.voiceOnArmData.isChecked)

        //process on alarm voice
        binding.voiceOnAlarmItem.setDescription(
            state.voiceOnAlarmData.description.asString(
                requireContext()
            )
        )
        binding.voiceOnAlarmItem.setChecked(state.voiceOnAlarmData.isChecked)

        //process voice all
        binding.voiceAllItem.setDescription(state.allVoicesData.description.asString(requireContext()))
        binding.voiceAllItem.setChecked(state.allVoicesData.isChecked)

        //process volume
        binding.soundVolumeItem.setMessage(getString(state.volume.res))
    }

    private fun processEffect(effect: SoundSettingsEffect) {
        when (effect) {
            is SoundSettingsEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            is SoundSettingsEffect.ShowChangeVoluneDialog -> showChangeVolumeDialog(effect.currentVolume)
        }
    }

    private fun showChangeVolumeDialog(currentVolume: Int) {
        // This local binding shadows the fragment's binding, so every binding reference in this
        // method points to the dialog layout.
        val binding = DialogEditVolumeLayoutBinding.inflate(layoutInflater)

        binding.slider.apply {
            value = currentVolume.toFloat()
            // Labels show a Volume name instead of a number: a slider position of 2.0 becomes 2,
            // is mapped by Volume.fromValue and is shown as that Volume's string resource.
            setLabelFormatter { getString(SoundSettingsState.Volume.fromValue(it.toInt()).res) }
        }

        MaterialAlertDialogBuilder(
            requireContext(), R.style.Mezzo_MaterialAlertDialog
        )
            .setTitle(R.string.settings_device_voice)
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { di, _ ->
                viewModel.processAction(
                    SoundSettingsAction.ChangeVolume(
                        binding.slider.value.toInt()
                    )
                )
                // The dialog is closed only after the action has been sent, and Cancel closes it
                // without sending anything.
                di.cancel()
            }
            .setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
            .show()
    }

}
