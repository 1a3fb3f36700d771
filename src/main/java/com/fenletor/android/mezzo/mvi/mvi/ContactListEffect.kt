/*
 * One-off contact list events: show a message, offer a choice among several numbers for one name,
 * or request SMS permission.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface ContactListEffect {
    class ShowMessage(val message: UiText) : ContactListEffect
    class ShowNumberChoiceDialog(val name: String, val phoneNumbers: List<String>) : ContactListEffect
    object RequestSmsPermission : ContactListEffect
}
