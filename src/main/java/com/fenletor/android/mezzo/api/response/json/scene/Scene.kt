/*
 * Immutable value holding one scene's identifiers, state flags and text, with data-class equality
 * and copy.
 */
package com.fenletor.android.mezzo.api.response.json.scene

data class Scene(
        val id: Int,
        val number: Int,
        val status: String,
        val enabled: Boolean,
        val name: String,
        val description: String,
        val verified: Boolean,
        val isUserTriggerable: Boolean,
        val withUnsupported: Boolean
)
