/*
 * Carries a code, an integer name, optional subtitle and a checked flag.
 */
package com.fenletor.android.mezzo.mvp.model.menu

data class SimpleCheckedItem(val code: Int,
                             val name: Int,
                             val subTitle: Int? = null,
                             val isChecked: Boolean)
