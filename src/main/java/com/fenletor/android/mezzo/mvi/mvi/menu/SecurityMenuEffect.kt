/*
 * One-off security menu events: a sync request carrying an onTerminate callback, or a message to
 * show.
 */
package com.fenletor.android.mezzo.mvi.mvi.menu

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

interface SecurityMenuEffect {

    class TriggerSync(val onTerminate:()->Unit) : SecurityMenuEffect
    class ShowMessage(val message:UiText) : SecurityMenuEffect
}
