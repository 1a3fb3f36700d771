/*
 * Converts digits and hex text to bits, and filters characters by regex.
 */
package com.fenletor.mezzo.grouppoparser

/**
 * Reads one decimal digit and renders its low four bits, most significant first, e.g. '5' gives
 * "0101".
 */
fun Char.toBits() = Integer.parseInt(this.toString()).let {
    (3 downTo 0).joinToString("") { bit ->
        ((1 shl bit) and it != 0).compareTo(false).toString()
    }
}

fun CharSequence.bytesToBitsAndToBoolean(): List<Boolean> {
    //hex to binary
    val hexValuesBinaryInt = Integer.parseInt(this.toString(), 16)
    val hexValuesBinaryString = Integer.toString(hexValuesBinaryInt, 2)

    val booleanList = hexValuesBinaryString
            .map {
                Integer.parseInt(it.toString()) == 1
            }.toMutableList()

    while (booleanList.size < 8) {
        booleanList.add(0, false)
    }

    // Padding to eight then reversing puts the least significant bit at index 0, e.g. "0C" gives
    // false, false, true, true, then four false.
    return booleanList.reversed()
}

/**
 * Keeps only characters the regex fully matches, dropping the rest.
 */
fun String.replaceWithRegex(regex: Regex): String = toCharArray().map { char ->
    if (regex.matches(char.toString())) char else ""
}.joinToString("")
