/*
 * Marks enum constants whose code is distinct only within their parent.
 */
package com.fenletor.android.mezzo.utils.interfaces

interface RepeatingCodeEnum {
    val code: Int
    val parent: UniqueCodeEnum
}
