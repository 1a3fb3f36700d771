/*
 * Holds a successful OptionalResponse result whose value may still be null.
 */
package com.fenletor.android.mezzo.scenes.element

class CorrectResponse<V>(val value: V?) : OptionalResponse<V>
