package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import androidx.core.content.ContextCompat

import com.fenletor.android.mezzo.R

/**
 * Turns the ARGB colour into hex and drops the first two characters (the alpha pair). For example,
 * ffe53935 becomes e53935.
 */
fun getBrokenColor(context: Context) = Integer.toHexString(ContextCompat.getColor(context, R.color.scene_red))
    .substring(2)
