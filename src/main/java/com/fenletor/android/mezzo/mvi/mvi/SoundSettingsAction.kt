/*
 * User intents for sound settings: three voice toggles, each carrying the requested on/off value,
 * a volume click, a volume change with its integer level, and a reload.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface SoundSettingsAction {
    class ToggleVoiceOnArm(val isVoiceOnArmEnabled: Boolean) : SoundSettingsAction
    class ToggleVoiceOnAlarm(val isVoiceOnAlarmEnabled: Boolean) : SoundSettingsAction
    class ToggleAllVoices(val isAllVoicesEnabled: Boolean) : SoundSettingsAction
    object ChangeVolumeClicked : SoundSettingsAction
    class ChangeVolume(val value: Int) : SoundSettingsAction
    object Refresh : SoundSettingsAction
}
