/*
 * One contact holding a single phone number, identified by a Long id.
 */
package com.fenletor.android.mezzo.mvi.mvi

data class ContactUiModel(
    val id: Long,
    val name: String,
    val phoneNumber: String
)
