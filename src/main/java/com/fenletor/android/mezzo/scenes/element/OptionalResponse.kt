/*
 * Sealed, covariant marker type for responses parameterised by the value type V.
 */
package com.fenletor.android.mezzo.scenes.element

sealed interface OptionalResponse<out V>
