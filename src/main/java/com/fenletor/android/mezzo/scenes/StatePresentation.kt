package com.fenletor.android.mezzo.scenes

/**
 * One row of a list of states: its text, whether it leads to a further list (arrow), and what a tap
 * does.
 */
class StatePresentation(val text: String, isNextIconAvailable: Boolean) {

    val hasArrow: Boolean = isNextIconAvailable

    var onClick: (() -> Unit)? = null

    @JvmName("setOnClickAction")
    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }
}
