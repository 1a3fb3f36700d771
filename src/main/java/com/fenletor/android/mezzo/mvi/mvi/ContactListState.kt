/*
 * Contact list screen state: the contacts shown and a loading flag.
 */
package com.fenletor.android.mezzo.mvi.mvi

data class ContactListState(
    val contacts: List<ContactUiModel>,
    val isLoading: Boolean
)
