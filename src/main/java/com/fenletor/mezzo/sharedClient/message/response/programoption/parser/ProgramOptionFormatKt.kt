/*
 * Holds file-private alphabet strings and the public single count, Strict(1); the JvmName
 * annotation fixes the Java class name for these top-level declarations.
 */
@file:JvmName("ProgramOptionFormatKt")

package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

private val enum0to2Alphabet = "012"

private val enum1to2Alphabet = "12"

private val enum0to3Alphabet = "0123"

private val enum1to3Alphabet = "123"

private val enum0to4Alphabet = "01234"

private val enum0to6Alphabet = "0123456"

private val booleanAlphabet = "01"

private val anyAlphabet = ""

private val digitAlphabet = "0123456789"

private val charAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

private val bsmAlphabet = "BSM"

private val digitOrCharAlphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

private val digitOrDotAlphabet = "0123456789."

/**
 * Only upper-case hex letters are in this set, so lower-case a to f are not included.
 */
private val hexAlphabet = "0123456789ABCDEF"

/**
 * ShiftedBooleanFormat uses this value and pairs it with the alphabet "12".
 */
val single = ProgramOptionFormatCount.Strict(1)
