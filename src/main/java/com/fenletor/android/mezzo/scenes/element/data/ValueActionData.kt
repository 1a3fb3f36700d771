/*
 * Action-only data carrying a single integer value and no number.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class ValueActionData(val value: Int) : ActionData
