/*
 * Offers the four power modes as rows and sends the chosen mode's code to LowPowerModePresenter.
 * The presenter answers with either showErrorDialog or finish, which pops the screen. PowerMode
 * maps between the option's integer codes and the modes. fromCode falls back to full operation for
 * any code it does not know.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.hardware

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ActivityLowPowerModeBinding
import com.fenletor.android.mezzo.mvp.presenter.LowPowerModePresenter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.iView.LowPowerModeView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Chooses the hub's low power mode (program option LowPowerMode); the screen closes once the hub
 * has taken it.
 */
class LowPowerModesFragment : BaseActionBarFragment(R.layout.activity_low_power_mode), LowPowerModeView {

    /**
     * The codes of the LowPowerMode program option.
     */
    enum class PowerMode(val code: Int, @StringRes val resId: Int) {
        NO_WIFI(0, R.string.power_mode_no_wifi),
        WIFI_1_HOUR(1, R.string.power_mode_wifi_1_hour),
        WIFI_2_HOURS(2, R.string.power_mode_wifi_2_hours),
        FULL_OPERATION(3, R.string.power_mode_full_operation);

        companion object {
            /**
             * Any code outside 0 to 3 maps to FULL_OPERATION; for example fromCode(1) gives
             * WIFI_1_HOUR and fromCode(9) gives FULL_OPERATION.
             */
            fun fromCode(code: Int): PowerMode = entries.firstOrNull { it.code == code } ?: FULL_OPERATION
        }
    }

    /**
     * Both presenter dependencies are resolved from Koin through get().
     */
    private val presenter by moxyPresenter { LowPowerModePresenter(get(), get()) }

    override fun getTitle(): String = getString(R.string.settings_mezzo_power_mode)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is used only for wiring listeners, so it is bound locally and not kept in a
        // field.
        val binding = ActivityLowPowerModeBinding.bind(view)
        // Tapping a row sends its mode's code; for example powerModeWifi2hours sends 2.
        mapOf(
            binding.powerModeNoWifi to PowerMode.NO_WIFI,
            binding.powerModeWifi1hour to PowerMode.WIFI_1_HOUR,
            binding.powerModeWifi2hours to PowerMode.WIFI_2_HOURS,
            binding.powerModeFullOperation to PowerMode.FULL_OPERATION,
        ).forEach { (item, mode) ->
            item.setOnClickListener { presenter.setPowerMode(mode.code) }
        }
    }

    /**
     * OK has no listener, so the dialog just closes and the screen stays open for another choice.
     */
    override fun showErrorDialog(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Called by the presenter once the mode is set; pops back to the previous screen.
     */
    override fun finish() {
        findNavController().popBackStack()
    }
}
