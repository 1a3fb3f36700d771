/*
 * Edits the alert interval and the alert message stored through AlertHelper. On view creation, the
 * interval dropdown is filled with the display string of every AlertOption and set to the current
 * option. The message field is filled in when a message exists. Save maps the chosen string back
 * to an option with findByStr, stores both values and goes back.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.myhealth

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentAlertSettingsBinding
import com.fenletor.android.mezzo.helper.AlertHelper
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment

class AlertSettingsFragment : BaseToolbarFragment(R.layout.fragment_alert_settings) {
    private val binding: FragmentAlertSettingsBinding by viewBinding(
        FragmentAlertSettingsBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            intervalTextView.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.simple_spinner_item,
                    AlertHelper.AlertOption.values().map { it.str })
            )
            // The false argument sets the text without filtering the dropdown, so every option
            // stays listed.
            intervalTextView.setText(AlertHelper.getAlertOption().str, false);

            if (AlertHelper.getMessage() != null)
                alertMsg.setText(AlertHelper.getMessage());

            if (AlertHelper.getMessage() != null)
                alertMsg.setText(AlertHelper.getMessage());

            btnSave.setOnClickListener {
                AlertHelper.setAlertOptions(
                    AlertHelper.AlertOption.findByStr(intervalTextView.text.toString())
                )
                AlertHelper.setMessage(alertMsg.text.toString())
                // Leaving through the back dispatcher lets any registered back callbacks run.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }


    override val titleRes: Int = R.string.settings_home_section_settings
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

}
