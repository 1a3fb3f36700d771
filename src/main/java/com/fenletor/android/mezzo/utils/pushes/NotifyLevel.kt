/*
 * Maps notification priority levels to integer codes, from LOW (-2) to MAX (2).
 */
package com.fenletor.android.mezzo.utils.pushes

enum class NotifyLevel(val code: Int) {
    MAX(2),
    HIGH(1),
    DEFAULT(0),
    LOW(-2)
}
