/*
 * One-off zones panel events: a sync request carrying an onTerminate callback, or a message.
 */
package com.fenletor.android.mezzo.mvi.mvi.menu

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

interface ZonesPanelEffect {

    class TriggerSync(val onTerminate:()->Unit) : ZonesPanelEffect
    class ShowMessage(val message:UiText) : ZonesPanelEffect
}
