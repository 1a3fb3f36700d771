/*
 * Immutable data class state; every field has a default, so AddressState() builds the empty
 * starting value.
 */
package com.fenletor.mezzo.wizard.viewModels

import android.graphics.drawable.Drawable

data class AddressState(
    val address: String? = null, // required
    val timeDate: String? = null, // required
    val mapImage: Drawable? = null,
    val isNextButtonEnabled: Boolean = false,
) {
    /**
     * Only null fails this check; empty strings still count as received.
     */
    fun isNecessaryDataReceived(): Boolean {
        return address != null && timeDate != null
    }
}
