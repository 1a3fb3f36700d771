/*
 * A ZWaveInfoItem holding a nullable packed color int and a progress flag.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

import androidx.annotation.ColorInt

data class ColorItem(
        @ColorInt val color: Int? = null,
        val isInProgress : Boolean
):ZWaveInfoItem
