/*
 * Wraps a multilevel switch duration action so it can be parcelled as a duration action wrap.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoMultilevelDuration

import kotlinx.parcelize.Parcelize

@Parcelize
class MultilevelSwitchDurationActionWrap(
    override val action: DurationAction<MezzoMultilevelDuration>
): DurationActionWrap
