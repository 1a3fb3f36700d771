package com.fenletor.mezzo.programOptions.data

import androidx.annotation.StringRes

/**
 * A hub error as the errors list shows it: its code and the text that describes it.
 */
data class Error(
    val code: String,
    @StringRes val description: Int
)
