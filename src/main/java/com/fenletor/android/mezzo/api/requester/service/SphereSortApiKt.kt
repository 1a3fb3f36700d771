/*
 * Holds the model values that SphereSortApi's order getters use as defaults. JvmName fixes the
 * Java facade class name.
 */
@file:JvmName("SphereSortApiKt")

package com.fenletor.android.mezzo.api.requester.service

const val MODEL_DEVICES = "devices"
const val MODEL_SCENES = "scenes"
