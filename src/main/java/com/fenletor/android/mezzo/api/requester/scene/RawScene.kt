package com.fenletor.android.mezzo.api.requester.scene

/**
 * Plain scene data without its conditions and actions.
 *
 * @param number scene display number
 * @param name scene name
 * @param isActive scene status
 */
data class RawScene(
        val number: Int,
        val name: String,
        val isActive: Boolean,
        val isValid: Boolean,
        val hasActioned: Boolean
)
