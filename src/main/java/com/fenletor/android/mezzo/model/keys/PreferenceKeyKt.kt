/*
 * Declares a compile-time constant used as a preference key name.
 */
@file:JvmName("PreferenceKeyKt")

package com.fenletor.android.mezzo.model.keys

const val KEY_IS_USER_AUTHORIZED = "key_is_user_authorized"
