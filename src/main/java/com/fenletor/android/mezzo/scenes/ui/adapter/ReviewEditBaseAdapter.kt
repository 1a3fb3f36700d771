/*
 * Keeps one adapter-wide flag for disabling item buttons and redraws all rows whenever it changes,
 * so subclasses read it while binding.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter that can block and unblock all item buttons
 */
abstract class ReviewEditBaseAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    protected var areAllButtonsBlocked: Boolean = false

    fun blockAllButtons() {
        changeButtonsBlocking(true)
    }

    fun unblockAllButtons() {
        changeButtonsBlocking(false)
    }

    private fun changeButtonsBlocking(areButtonsBlocked: Boolean) {
        this.areAllButtonsBlocked = areButtonsBlocked
        // Every row is rebound, because a row only picks up the new flag when it is bound again.
        notifyDataSetChanged()
    }

}
