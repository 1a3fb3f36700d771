/*
 * Runs the screen that replaces a Z-Wave device. Once the view is created it asks the presenter to
 * start the replace. As the presenter renders actions back, the screen switches between the
 * instruction layout and a progress indicator. When a step fails, a two-button dialog offers a
 * retry of that step. Leaving by back press, or by declining a failed replace, first cancels the
 * include/exclude operation. A finished info update publishes a fragment result and closes the
 * screen.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.adddevicewizard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentReplaceZWaveDeviceBinding
import com.fenletor.android.mezzo.mvp.presenter.ReplaceZWavePresenter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.iView.ReplaceZWaveAction
import com.fenletor.android.mezzo.mvp.view.iView.ReplaceZWaveEvent
import com.fenletor.android.mezzo.mvp.view.iView.ReplaceZWaveView
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ReplaceZWaveUseCase
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ReplaceZWaveDeviceFragment : BaseActionBarFragment(R.layout.fragment_replace_z_wave_device), ReplaceZWaveView,
    AndroidScopeComponent {
    companion object {
        const val KEY_REPLACE_ZWAVE_SUCCESS_BUNDLE = "KEY_REPLACE_ZWAVE_SUCCESS_BUNDLE"

        const val KEY_REPLACE_ZWAVE_SUCCESS_RESULT = "KEY_REPLACE_ZWAVE_SUCCESS_RESULT"
    }

    override fun isHomeButtonAvailable(): Boolean = false
    override fun isBackButtonAvailable(): Boolean = true
    override fun getTitle(): String = getString(R.string.settings_add_device)

    override val scope: Scope by fragmentScope()
    private val args: ReplaceZWaveDeviceFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentReplaceZWaveDeviceBinding::bind)
    /**
     * The use case comes from this fragment's Koin scope, with the device model id from the
     * navigation arguments passed as its injection parameter.
     */
    private val presenter: ReplaceZWavePresenter by moxyPresenter {
        ReplaceZWavePresenter(
            scope.get<ReplaceZWaveUseCase>(parameters = { parametersOf(args.deviceModelId) })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is sent on every view creation, so the replace starts as soon as the screen is
        // shown.
        presenter.userEvent(ReplaceZWaveEvent.Replace)
    }

    override fun onResume() {
        super.onResume()
        // The back callback removes itself before it asks for the cancel. The actual pop waits for
        // the presenter's completion callback in cancelIncludeExcludeAndFinish.
        setCustomOnBackPressedCallback {
            removeCustomOnBackPressedCallback()
            cancelIncludeExcludeAndFinish()
        }
    }

    override fun onDestroy() {
        // The callback is also removed here, for when the screen closes without the back callback
        // having run.
        removeCustomOnBackPressedCallback()
        super.onDestroy()
    }

    /**
     * ZWaveReplaceStarted shows the instructions, and ZWaveInterviewStarted swaps them for the
     * "replacing" progress text. Both failure actions restore the instructions before showing
     * their dialog.
     */
    override fun render(action: ReplaceZWaveAction) {
        when (action) {
            is ReplaceZWaveAction.ReplaceZWaveFailed -> {
                showOrHideProgress(false)
                // A failed replace retries Replace on the positive button. The true flag makes the
                // negative button cancel include/exclude before leaving.
                showErrorDialog(ReplaceZWaveEvent.Replace, true, action.message)
            }
            is ReplaceZWaveAction.UpdateZWaveInfoFailed -> {
                showOrHideProgress(false)
                // A failed info update retries UpdateInfo. The negative button only dismisses and
                // pops, without cancelling include/exclude.
                showErrorDialog(ReplaceZWaveEvent.UpdateInfo, false, action.message)
            }
            is ReplaceZWaveAction.ZWaveInterviewStarted -> {
                showOrHideProgress(true)
                binding.progressText.text = getString(R.string.replacing)
            }
            ReplaceZWaveAction.ZWaveReplaceStarted -> {
                showOrHideProgress(false)
            }
            is ReplaceZWaveAction.UpdateZWaveInfoComplete -> {
                // The result is set before popping, so the previous screen's listener for
                // KEY_REPLACE_ZWAVE_SUCCESS_RESULT receives true under
                // KEY_REPLACE_ZWAVE_SUCCESS_BUNDLE.
                setFragmentResult(
                    KEY_REPLACE_ZWAVE_SUCCESS_RESULT,
                    bundleOf(KEY_REPLACE_ZWAVE_SUCCESS_BUNDLE to true)
                )
                findNavController().popBackStack()
            }
        }
    }

    override fun cancelIncludeExcludeAndFinish() {
        // Navigation back happens only when the presenter invokes this callback. The pop is routed
        // through mainThread because it touches the nav controller.
        presenter.userEvent(ReplaceZWaveEvent.CancelIncludeExclude {
            runOn(mainThread) {
                findNavController().popBackStack()
            }
        })
    }

    /**
     * Two groups always get opposite visibility: the progress text and spinner on one side, and
     * the title, hint, both images, separator and instructions on the other.
     */
    private fun showOrHideProgress(isVisible: Boolean) {
        binding.progressText.isVisible = isVisible
        binding.progress.isVisible = isVisible

        binding.titleText.isVisible = !isVisible
        binding.instructionHintText.isVisible = !isVisible
        binding.zwaveDummy2Image.isVisible = !isVisible
        binding.zwaveDummy1Image.isVisible = !isVisible
        binding.separatorView.isVisible = !isVisible

        binding.instructionText.isVisible = !isVisible
    }

    private fun showErrorDialog(
        positiveButtonClickedIntent: ReplaceZWaveEvent,
        negativeButtonNeedToCancelIncludeExclude: Boolean,
        message: String
    ) {
        // On positive, the dialog is dismissed before the event is re-sent. On negative with the
        // cancel flag, it is not dismissed here and the screen leaves through the cancel path.
        MaterialDialogHelper.showTwoBtnDialog(
            requireContext(),
            R.string.warning,
            message = message,
            onPositive = { dialog ->
                dialog.dismiss()

                presenter.userEvent(positiveButtonClickedIntent)
            },
            onNegative = { dialog ->
                if (negativeButtonNeedToCancelIncludeExclude) {
                    cancelIncludeExcludeAndFinish()
                } else {
                    dialog.dismiss()
                    findNavController().popBackStack()
                }
            })
    }
}
