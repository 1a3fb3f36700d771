/*
 * Bottom sheet for typing a Wi-Fi name and password by hand and returning them as a fragment
 * result. show stores one flag in the arguments, and onViewCreated uses it to show or hide the 5
 * GHz option. The done button is tied to the name field, and on done the sheet publishes a bundle
 * under REQUEST_KEY_HOME_WIFI and dismisses.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.DialogEnterWifiAndPasswordManuallyLayoutBinding

class EnterWifiAndPasswordManuallyBottomSheetDialog : BottomSheetDialogFragment(R.layout.dialog_enter_wifi_and_password_manually_layout) {
    private val binding by viewBinding(DialogEnterWifiAndPasswordManuallyLayoutBinding::bind)

    companion object {

        fun show(fragmentManager : FragmentManager, isNessCentralGen2: Boolean) {
            val dialog = EnterWifiAndPasswordManuallyBottomSheetDialog().apply {

                arguments = bundleOf(KEY_IS_NESS_CENTRAL_GEN2 to isNessCentralGen2)
            }
            dialog.show(fragmentManager, this::class.simpleName)
        }

        private const val KEY_IS_NESS_CENTRAL_GEN2 = "KEY_IS_NESS_CENTRAL_GEN2"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle counts as false, so the 5 GHz layout stays hidden.
        val isNessCentralGen2 = arguments?.getBoolean(KEY_IS_NESS_CENTRAL_GEN2) ?: false

        binding.isWifiFiveGhzLayout.isVisible = isNessCentralGen2

        binding.wifiSsidEditText.doAfterTextChanged { text ->
            val name = text.toString()
            if (name.contains(" ") && text != null) {
                text.trim()
            }
            // Done is enabled only while the name has a non-blank character, so an empty field or
            // one holding only spaces disables it.
            binding.doneButton.isEnabled = !text.isNullOrBlank()
        }

        binding.cancelButton.setOnClickListener{
            dismiss()
        }

        binding.doneButton.setOnClickListener{
            // The 5G value is true only when the flag was set and the switch is on. The SSID is
            // sent with its outer whitespace trimmed, and the password is sent exactly as typed.
            setFragmentResult(
                "REQUEST_KEY_HOME_WIFI",
                bundleOf(
                    "KEY_HOME_WIFI_SSID" to binding.wifiSsidEditText.text.toString().trim(),
                    "KEY_HOME_WIFI_PASSWORD" to binding.wifiPasswordEditText.text.toString(),
                    "KEY_WIFI_IS_5G" to (isNessCentralGen2 && binding.switchView.isChecked)
                )
            )
            dismiss()
        }
    }
}
