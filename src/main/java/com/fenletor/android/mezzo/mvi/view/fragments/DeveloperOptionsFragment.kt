/*
 * A debug screen whose one button opens a dialog for typing a push. The dialog fills its code
 * dropdown from the push code enum and its device dropdown from the hubs in the view model's
 * state, then sends the typed fields as one action; its effects show a toast or close it.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DialogManualNotificationInputLayoutBinding
import com.fenletor.android.mezzo.databinding.FragmentDeveloperOptionsBinding
import com.fenletor.android.mezzo.fcm.FcmPushHandler
import com.fenletor.android.mezzo.mvi.mvi.ManualPushInputAction
import com.fenletor.android.mezzo.mvi.mvi.ManualPushInputEffect
import com.fenletor.android.mezzo.mvi.viewModel.ManualPushInputViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * The debug builds' developer options: the manual push input hands a typed push or Z-Wave event
 * to the app as if it had come in.
 */
class DeveloperOptionsFragment : BaseToolbarFragment(R.layout.fragment_developer_options) {

    override val titleRes: Int = R.string.main_menu_developer_options
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    private val binding by viewBinding(FragmentDeveloperOptionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.openInputPushButton.setOnClickListener {
            // Shown on the child fragment manager, with the dialog's class name as its tag.
            ManualPushInputDialog().show(childFragmentManager, ManualPushInputDialog::class.java.simpleName)
        }
    }
}

/** A push (its code, hub, text, raw packet) or a Z-Wave event packet typed by hand. */
class ManualPushInputDialog : DialogFragment(R.layout.dialog_manual_notification_input_layout), AndroidScopeComponent {

    /**
     * The dialog has its own Koin fragment scope, and the view model below is resolved from it.
     */
    override val scope: Scope by fragmentScope()
    private val binding by viewBinding(DialogManualNotificationInputLayoutBinding::bind)
    private val viewModel: ManualPushInputViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dropdown offers the enum entry names, so the code field holds a name, whether typed
        // or chosen.
        binding.codeText.setSimpleItems(FcmPushHandler.Companion.PushCodes.entries.map { it.name }.toTypedArray())
        launchWhenStartedRepeated {
            // Each new state replaces the device choices with the hubs' SSIDs.
            viewModel.screenState.collect { state -> binding.deviceText.setSimpleItems(state.hubList.map { it.ssid }.toTypedArray()) }
        }
        launchWhenStartedRepeated {
            viewModel.sideEffect.collect { effect ->
                when (effect) {
                    is ManualPushInputEffect.ShowToast -> Toast.makeText(requireContext(), effect.message, Toast.LENGTH_LONG).show()
                    // The dialog closes only when the view model sends this effect, not right
                    // after sending.
                    ManualPushInputEffect.Dissmiss -> dismiss()
                }
            }
        }
        binding.sendButton.setOnClickListener {
            // The packet text goes into both kinds of action.
            val packet = binding.packetEditText.text?.toString().orEmpty()
            // The Z-Wave box picks the action: checked sends only the packet, while unchecked
            // sends the code, message, silent flag, packet and device text as entered.
            viewModel.processAction(
                if (binding.isZwaveEvent.isChecked) ManualPushInputAction.ProcessZWaveEvent(packet)
                else ManualPushInputAction.ProcessPush(
                    binding.codeText.text.toString(),
                    binding.messageEditText.text?.toString().orEmpty(),
                    binding.isSilent.isChecked,
                    packet,
                    binding.deviceText.text.toString()
                )
            )
        }
    }
}
