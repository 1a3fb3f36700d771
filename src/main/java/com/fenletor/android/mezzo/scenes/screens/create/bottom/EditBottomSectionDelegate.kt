/*
 * Inflates the edit-mode bottom button row into the given parent and wires its cancel and save
 * buttons to the callbacks passed in. The binding is not kept, so the buttons are reached only
 * through the listeners set here.
 */
package com.fenletor.android.mezzo.scenes.screens.create.bottom

import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenletor.android.mezzo.databinding.EditCreateActionBottomSectionBinding

class EditBottomSectionDelegate(
    private val onCancelClicked : () -> Unit,
    private val onSaveClicked : () -> Unit
) : IBottomSectionDelegate {

    override fun setupBinding(inflater: LayoutInflater, parent: ConstraintLayout) {
        val binding = EditCreateActionBottomSectionBinding.inflate(inflater, parent)
        binding.cancelButton.setOnClickListener {
            onCancelClicked()
        }
        binding.saveButton.setOnClickListener {
            onSaveClicked()
        }
    }


}
