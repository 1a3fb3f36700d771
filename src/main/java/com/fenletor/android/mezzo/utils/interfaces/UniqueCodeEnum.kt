/*
 * Marks enum constants found by a single numeric code, with no parent.
 */
package com.fenletor.android.mezzo.utils.interfaces

interface UniqueCodeEnum {
    val uniqueCode: Int
}
