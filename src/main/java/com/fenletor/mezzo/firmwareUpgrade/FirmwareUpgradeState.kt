/*
 * Holds what the upgrade dialog shows: title, info text and progress, each null when unset.
 */
package com.fenletor.mezzo.firmwareUpgrade

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

class FirmwareUpgradeState(
    val titleText: UiText? = null,
    val infoText: UiText? = null,
    val progress: Int? = null
)
