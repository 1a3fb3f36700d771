/*
 * Contract for placing a screen's bottom button row into a parent layout.
 */
package com.fenletor.android.mezzo.scenes.screens.create.bottom

import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

interface IBottomSectionDelegate {
    fun setupBinding(inflater: LayoutInflater, parent: ConstraintLayout)
}
