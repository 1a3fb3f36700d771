/*
 * Turns a MezzoError's code into an Android string resource id for its description. getText does
 * the lookup, and toError pairs the unchanged code with that id to build the data-layer Error, so
 * both functions give the same text for the same code.
 */
package com.fenletor.mezzo.programOptions.utils

import com.fenletor.mezzo.programOptions.R
import com.fenletor.mezzo.programOptions.data.Error
import com.fenletor.mezzo.programOptions.domain.model.MezzoError

fun MezzoError.getText(): Int {
    // Matching is exact string equality, so "5" or " 05" do not match "05". Codes "00" to "39" and
    // "43" each get their own resource. Anything else, including "40" to "42", falls through to
    // unknown_error_type, so the result is never missing.
    return when (this.code) {
        "00" -> R.string.mezzo_code_desc_00
        "01" -> R.string.mezzo_code_desc_01
        "02" -> R.string.mezzo_code_desc_02
        "03" -> R.string.mezzo_code_desc_03
        "04" -> R.string.mezzo_code_desc_04
        "05" -> R.string.mezzo_code_desc_05
        "06" -> R.string.mezzo_code_desc_06
        "07" -> R.string.mezzo_code_desc_07
        "08" -> R.string.mezzo_code_desc_08
        "09" -> R.string.mezzo_code_desc_09
        "10" -> R.string.mezzo_code_desc_10
        "11" -> R.string.mezzo_code_desc_11
        "12" -> R.string.mezzo_code_desc_12
        "13" -> R.string.mezzo_code_desc_13
        "14" -> R.string.mezzo_code_desc_14
        "15" -> R.string.mezzo_code_desc_15
        "16" -> R.string.mezzo_code_desc_16
        "17" -> R.string.mezzo_code_desc_17
        "18" -> R.string.mezzo_code_desc_18
        "19" -> R.string.mezzo_code_desc_19
        "20" -> R.string.mezzo_code_desc_20
        "21" -> R.string.mezzo_code_desc_21
        "22" -> R.string.mezzo_code_desc_22
        "23" -> R.string.mezzo_code_desc_23
        "24" -> R.string.mezzo_code_desc_24
        "25" -> R.string.mezzo_code_desc_25
        "26" -> R.string.mezzo_code_desc_26
        "27" -> R.string.mezzo_code_desc_27
        "28" -> R.string.mezzo_code_desc_28
        "29" -> R.string.mezzo_code_desc_29
        "30" -> R.string.mezzo_code_desc_30
        "31" -> R.string.mezzo_code_desc_31
        "32" -> R.string.mezzo_code_desc_32
        "33" -> R.string.mezzo_code_desc_33
        "34" -> R.string.mezzo_code_desc_34
        "35" -> R.string.mezzo_code_desc_35
        "36" -> R.string.mezzo_code_desc_36
        "37" -> R.string.mezzo_code_desc_37
        "38" -> R.string.mezzo_code_desc_38
        "39" -> R.string.mezzo_code_desc_39
        "43" -> R.string.mezzo_code_desc_43
        else -> R.string.unknown_error_type
    }
}

/**
 * Internal, so callers outside this module cannot use it. It calls getText on the receiver, so an
 * unlisted code still yields an Error, carrying the generic unknown text.
 */
internal fun MezzoError.toError(): Error = Error(code, getText())
