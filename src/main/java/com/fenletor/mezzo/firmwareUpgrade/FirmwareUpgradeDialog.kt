/*
 * A non-cancelable dialog that runs a firmware upgrade through FirmwareUpgradeViewModel and shows
 * its progress. showDialog stores the firmware info and the force flag in the fragment arguments.
 * onViewCreated reads them back, observes both state streams and the effect stream, then sends
 * StartUpgradeAction. State updates refresh the title, info text and progress. Effects either
 * close the dialog, switch it to a finished view with an OK button, or close it after opening a
 * retry/cancel alert whose retry shows a fresh dialog.
 */
package com.fenletor.mezzo.firmwareUpgrade

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.WorkManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.mezzo.firmwareUpgrade.databinding.DialogFirmareUpgradeLayoutBinding
import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class FirmwareUpgradeDialog : DialogFragment(R.layout.dialog_firmare_upgrade_layout) {
    private val binding by viewBinding<DialogFirmareUpgradeLayoutBinding>()

    /**
     * Koin builds the view model with this context's WorkManager as its parameter, so it resolves
     * only once the fragment is attached.
     */
    private val viewModel by viewModel<FirmwareUpgradeViewModel> {
        parametersOf(WorkManager.getInstance(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 added the typed getSerializable; older versions use the untyped call plus a safe
        // cast. A missing or wrong-typed argument falls back to a default FirmwareUpgradeInfo.
        val programmingId = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(KEY_FW_UPGRADE_BUNDLE, FirmwareUpgradeInfo::class.java)
        } else {
            arguments?.getSerializable(KEY_FW_UPGRADE_BUNDLE) as? FirmwareUpgradeInfo
        }) ?: FirmwareUpgradeInfo()

        // The flag is stored as a boxed Boolean, so the typed lookup needs the object class; if
        // the flag is absent, the upgrade is not forced.
        val isForceUpgrade = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(KEY_FW_UPGRADE_IS_FORCE_UPGRADE, Boolean::class.javaObjectType)
        } else {
            arguments?.getSerializable(KEY_FW_UPGRADE_IS_FORCE_UPGRADE) as? Boolean
        }) ?: false

        with(binding) {
            btnOk.setOnClickListener {
                this@FirmwareUpgradeDialog.dismiss()
            }
        }

        // Both state LiveData streams feed the same processState, so whichever emits last sets
        // each field it carries.
        with(viewModel) {
            upgradeState.observe(viewLifecycleOwner) { state ->
                processState(state)
            }
            downloadFirmwareState.observe(viewLifecycleOwner) { state ->
                processState(state)
            }
            effect.observe(viewLifecycleOwner) { effect ->
                processEffect(effect)
            }
        }

        with(binding) {
            // Starts in the in-progress layout: progress and hint are shown, and OK stays hidden
            // until UpgradeSuccess.
            progressView.isVisible = true
            hintText.isVisible = true
            btnOk.isVisible = false

            viewModel.processAction(StartUpgradeAction(programmingId, isForceUpgrade))
        }
    }

    /**
     * An expression-bodied when with no else, so every effect type must have a branch here.
     */
    private fun processEffect(effect: FirmwareUpgradeEffect) = when (effect) {
        FirmwareUpgradeEffect.Dismiss -> {
            dismiss()
        }

        is FirmwareUpgradeEffect.UpgradeFailure -> {
            // The alert is built on the activity and its retry uses parentFragmentManager, so both
            // outlive this dialog, which is dismissed right after.
            showErrorDialog(
                activity = requireActivity(),
                reason = effect.reason,
                firmwareInfo = effect.firmwareUpgradeInfo,
                fragmentManager = parentFragmentManager
            )
            dismiss()
        }

        // Success keeps the dialog open and swaps the progress and hint for the animation and an
        // OK button that dismisses it.
        FirmwareUpgradeEffect.UpgradeSuccess -> {
            with(binding) {
                progressAnimation.isVisible = true
                progressView.isVisible = false
                hintText.isVisible = false
                btnOk.isVisible = true
            }
        }
    }

    /**
     * Each field is optional: null leaves the current text or progress as it is, so a state can
     * update just one part.
     */
    private fun processState(state: FirmwareUpgradeState) {
        with(binding) {
            state.titleText?.asString(requireContext())?.run {
                titleText.text = this
            }
            state.infoText?.asString(requireContext())?.run {
                infoText.text = this
            }
            // Converted with toInt, which drops any fraction (42.9 becomes 42), and the change is
            // animated.
            state.progress?.toInt()?.run {
                progressView.setProgressCompat(this, true)
            }
        }
    }

    private fun showErrorDialog(
        activity: FragmentActivity,
        reason: FirmwareUpgradeEffect.UpgradeFailure.Reason,
        firmwareInfo: FirmwareUpgradeInfo,
        fragmentManager: FragmentManager
    ) {
        MaterialAlertDialogBuilder(
            activity,
            R.style.FirmwareUpgrade_MaterialAlertDialog
        )
            .setTitle(R.string.fw_upgrade_dialog_title_warning)
            .setMessage(reason.message.asString(activity))
            .setNegativeButton(R.string.fw_upgrade_dialog_button_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.fw_upgrade_dialog_button_retry) { dialog, _ ->
                val isForceUpgrade =
                    reason is FirmwareUpgradeEffect.UpgradeFailure.Reason.UpdateIsNotRequiredError
                showDialog(
                    isForceUpgrade = isForceUpgrade,
                    firmwareInfo = firmwareInfo,
                    fragmentManager = fragmentManager
                )
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        private const val KEY_FW_UPGRADE_BUNDLE = "KEY_FW_UPGRADE_BUNDLE"

        private const val KEY_FW_UPGRADE_IS_FORCE_UPGRADE = "KEY_FW_UPGRADE_IS_FORCE_UPGRADE"

        /**
         * The values go into a Bundle so they survive fragment recreation; onViewCreated reads the
         * Serializable firmware info back from it.
         */
        fun showDialog(
            isForceUpgrade: Boolean,
            firmwareInfo: FirmwareUpgradeInfo,
            fragmentManager: FragmentManager
        ) {
            FirmwareUpgradeDialog().apply {
                arguments = bundleOf(
                    KEY_FW_UPGRADE_BUNDLE to firmwareInfo,
                    KEY_FW_UPGRADE_IS_FORCE_UPGRADE to isForceUpgrade
                )
                // Back presses and outside taps cannot close it; it closes only through the OK
                // button, the Dismiss effect or a failure.
                isCancelable = false
            }.show(fragmentManager, "TAG_FW_UPGRADE_DIALOG")
        }
    }
}
