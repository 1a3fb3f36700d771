/*
 * Events the security tab sends to its presenter: navigation, keypad input, arm and disarm, panic
 * and perimeter clicks, events access and cancelling a panic. Duress and Panic also implement
 * Command, which gives each an error string resource to show when it fails.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R

sealed class SecurityTabEvent {
    /**
     * As a data class, two instances are equal only when their navigation lambdas are equal.
     */
    data class OpenDevicesScreen(val navigation: () -> Unit) : SecurityTabEvent()
    class KeypadCommand(val command: String) : SecurityTabEvent()
    object Arm : SecurityTabEvent()
    object Disarm : SecurityTabEvent()
    object PanicButtonClick : SecurityTabEvent()
    object PanicItemClick : SecurityTabEvent()
    object ArmPerimeterButtonClick : SecurityTabEvent()
    object ArmPerimeterItemClick : SecurityTabEvent()
    object EventsClick : SecurityTabEvent()
    object CancelPanic : SecurityTabEvent()

    /**
     * Lets code handle Duress and Panic together and read the matching error message without
     * checking which one it has.
     */
    interface Command {
        @get:StringRes
        val errorRes: Int
    }

    object Duress : SecurityTabEvent(), Command {
        override val errorRes = R.string.common_duress_error
    }

    object Panic : SecurityTabEvent(), Command {
        override val errorRes = R.string.common_panic_error
    }
}
