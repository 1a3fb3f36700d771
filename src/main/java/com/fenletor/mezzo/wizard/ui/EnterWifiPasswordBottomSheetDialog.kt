/*
 * Bottom sheet that asks only for the password of a network already chosen elsewhere. show passes
 * the SSID and a 5 GHz flag in the arguments, and the view displays the SSID. On done the sheet
 * sends the SSID back with the typed password and the flag, using the same request key and bundle
 * keys as the manual-entry sheet, then dismisses.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.DialogEnterWifiPasswordLayoutBinding

class EnterWifiPasswordBottomSheetDialog : BottomSheetDialogFragment(R.layout.dialog_enter_wifi_password_layout) {

    private val binding by viewBinding(DialogEnterWifiPasswordLayoutBinding::bind)

    companion object {
        fun show(wifiSsid: String,
                 is5g: Boolean,
                 fragmentManager: FragmentManager) {
            // apply configures the new instance, so the show inside it is the dialog's own show,
            // called only after the arguments are set.
            EnterWifiPasswordBottomSheetDialog().apply {
                arguments = bundleOf(
                    KEY_WIFI_SSID to wifiSsid,
                    KEY_WIFI_IS_5G to is5g
                )
                show(fragmentManager, this@Companion::class.simpleName)
            }
        }

        private const val KEY_WIFI_SSID = "KEY_WIFI_SSID"
        private const val KEY_WIFI_IS_5G = "KEY_WIFI_IS_5G"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the name label is left empty.
        binding.wifiNameText.text = arguments?.getString(KEY_WIFI_SSID) ?: ""

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // The SSID is read back from the label rather than from the arguments.
        binding.doneButton.setOnClickListener{
            setFragmentResult(
                "REQUEST_KEY_HOME_WIFI",
                bundleOf(
                    "KEY_HOME_WIFI_SSID" to binding.wifiNameText.text,
                    "KEY_HOME_WIFI_PASSWORD" to binding.wifiPasswordEditText.text.toString(),
                    "KEY_WIFI_IS_5G" to arguments?.getBoolean(KEY_WIFI_IS_5G)
                )
            )
            dismiss()
        }
    }
}
