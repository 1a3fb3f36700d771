/*
 * Binds the manual parameter screen to ZwManualConfigParamsViewModel. Every edit of the number,
 * value and size fields and each Get or Set click becomes an action. The view model's state is
 * drawn back into the fields, and its messages become snackbars. Collection runs only while the
 * view is at least started. The sleeping-device dialog is set up on attach, shown or hidden from
 * state, and closing it sends SleepingDialogDismissed.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ZwManualConfigParamsFragmentBinding
import com.fenletor.android.mezzo.zwaveDetails.SleepingDeviceDialogDelegate
import com.fenletor.android.mezzo.zwaveDetails.SleepingDeviceDialogDelegateImpl
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi.ZwManualConfigParamsAction
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi.ZwManualConfigParamsEffect
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi.ZwManualConfigParamsState
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.scope.getScopeOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Reads or writes a configuration parameter of the device by the number, value and size typed in.
 */
class ZwManualConfigParamsFragment : Fragment(R.layout.zw_manual_config_params_fragment), AndroidScopeComponent,
    SleepingDeviceDialogDelegate by SleepingDeviceDialogDelegateImpl() {

    override val scope: Scope by fragmentScope()

    private val args: ZwManualConfigParamsFragmentArgs by navArgs()

    /**
     * Created lazily with the device id from the navigation arguments as its injection parameter.
     */
    private val viewModel: ZwManualConfigParamsViewModel by viewModel { parametersOf(args.deviceId) }

    private val binding by viewBinding(ZwManualConfigParamsFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getScopeOrNull yields null when the activity has no Koin scope, and then the link is
        // skipped.
        activity?.getScopeOrNull()?.let { scope.linkTo(it) }
        initSleepingDialogWithContext(context) {
            viewModel.processAction(ZwManualConfigParamsAction.SleepingDialogDismissed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each keystroke updates the state. render then finds the same text and leaves the field
        // alone, so setText never feeds back into these watchers in a loop.
        binding.number.doAfterTextChanged {
            viewModel.processAction(ZwManualConfigParamsAction.ParamNumberChanged(it?.toString().orEmpty()))
        }
        binding.value.doAfterTextChanged {
            viewModel.processAction(ZwManualConfigParamsAction.ParamValueChanged(it?.toString().orEmpty()))
        }
        binding.size.doAfterTextChanged {
            viewModel.processAction(ZwManualConfigParamsAction.ParamSizeChanged(it?.toString().orEmpty()))
        }
        binding.get.setOnClickListener { viewModel.processAction(ZwManualConfigParamsAction.GetClicked) }
        binding.set.setOnClickListener { viewModel.processAction(ZwManualConfigParamsAction.SetClicked) }
        // repeatOnLifecycle cancels both collectors when the view stops and starts them again on
        // STARTED. The state flow replays its latest value, while effects sent in between wait in
        // the view model's channel buffer.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
                launch {
                    viewModel.effect.collect { effect ->
                        if (effect is ZwManualConfigParamsEffect.ShowMessage) {
                            Snackbar.make(binding.root, effect.message.asString(requireContext()), Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    private fun render(state: ZwManualConfigParamsState) {
        // Text is set only when it differs, so typing keeps its cursor.
        if (binding.value.text?.toString() != state.paramValue) binding.value.setText(state.paramValue)
        if (binding.number.text?.toString() != state.paramNumber) binding.number.setText(state.paramNumber)
        if (binding.size.text?.toString() != state.paramSize) binding.size.setText(state.paramSize)
        binding.progress.visibility = if (state.isProgress) View.VISIBLE else View.GONE
        // Get follows the state's own rule; Set also needs no operation in progress.
        binding.get.isEnabled = state.isGetEnabled()
        binding.set.isEnabled = !state.isProgress && state.isConfigValid()
        // Follows the flag the view model sets while the use case waits for the device to wake up.
        setSleepingModeDialogEnable(state.isSleepingDialogEnabled)
    }
}
