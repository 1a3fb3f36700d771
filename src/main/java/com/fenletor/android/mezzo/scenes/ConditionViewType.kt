/*
 * Lists the kinds of scene condition a user can pick, as parcelable singletons so a choice can
 * travel in a Bundle or navigation argument.
 */
package com.fenletor.android.mezzo.scenes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConditionViewType(): Parcelable {
    @Parcelize
    object UserTrigger: ConditionViewType()

    @Parcelize
    object Device: ConditionViewType()

    @Parcelize
    object Geofence: ConditionViewType()

    @Parcelize
    object AnotherScene: ConditionViewType()

    @Parcelize
    object Time: ConditionViewType()

    @Parcelize
    object Timers: ConditionViewType()

    @Parcelize
    object VirtualSwitches: ConditionViewType()
}
