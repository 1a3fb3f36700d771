package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

/**
 * @property ipError - the error of current ip address for the wizard
 * @property serialError - the error of current serial number for the wizard
 * @property portError - the error of current port value for the wizard
 */
internal data class ManualDataInputState(
    val isNextButtonEnabled: Boolean,
    val ipError: UiText?,
    val serialError: UiText?,
    val portError: UiText?
)
