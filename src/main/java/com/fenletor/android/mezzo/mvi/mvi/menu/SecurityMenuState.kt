/*
 * Immutable screen state for the security menu, as a data class, so it has copy and value
 * equality. Each menu entry pairs a string-resource title with a visibility. The zones-number
 * fields keep the typed text, its starting value, and whether the input is valid and may be saved.
 */
package com.fenletor.android.mezzo.mvi.mvi.menu

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class SecurityMenuState(
    val securityRules:ItemState,
    val takeOnBoardSettings: ItemState,
    val alarmSettings: ItemState,
    val zonesPanelButton:ItemState,
    val zonesNumberPanel:ViewState,
    val zonesNumber:String,
    val initialZonesNumber:String,
    val isZonesInputValid:Boolean,
    val isSaveEnabled:Boolean,
    val isProgress:Boolean,
    val isNativeProgramOptionsEnabled:Boolean
) {

    companion object{

        /**
         * Starting state: every item and the zones-number panel are invisible, both zones strings
         * are empty, the input counts as valid, saving is off and progress is on.
         */
        fun initial() = run {
            val securityRules = ItemState(UiText.StringResource(R.string.titles_security_rules),ViewState.INVISIBLE)
            val alarmSettings = ItemState(UiText.StringResource(R.string.titles_alarm_reporting_settings),ViewState.INVISIBLE)
            val takeOnBoardSettings = ItemState(UiText.StringResource(R.string.titles_take_on_board_settings),ViewState.INVISIBLE)
            val zonesPanelButton = ItemState(UiText.StringResource(R.string.titles_zones_panel),ViewState.INVISIBLE)
            val zonesNumberPanel = ViewState.INVISIBLE
            SecurityMenuState(
                securityRules,
                takeOnBoardSettings,
                alarmSettings,
                zonesPanelButton,
                zonesNumberPanel,
                zonesNumber = "",
                initialZonesNumber = "",
                isZonesInputValid = true,
                isSaveEnabled = false,
                isProgress = true,
                isNativeProgramOptionsEnabled = false)
        }
    }

    /**
     * Read-only alias that returns isNativeProgramOptionsEnabled unchanged.
     */
    val isNativeEnabled:Boolean get(){
        return isNativeProgramOptionsEnabled
    }
}
