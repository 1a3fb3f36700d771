/*
 * Returns a new map where the given pairs override this map's entries, and the receiver stays
 * unchanged.
 */
@file:JvmName("ErrorMapBuilderKt")

package com.fenletor.android.mezzo.utils.error

fun IErrorMap.addedWith(vararg codeToMessage:Pair<Int, ErrorMessage>): IErrorMap =
    ComplexErrorMap(this, ErrorMapBuilder.createFrom(*codeToMessage).build())
