/*
 * Inflates the action screen's bottom button row into the given parent and routes its two buttons
 * to caller-supplied callbacks: the and-button goes to device selection and the finish button goes
 * to review. The binding is not kept after setup.
 */
package com.fenletor.android.mezzo.scenes.screens.create.bottom

import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenletor.android.mezzo.databinding.CommonCreateActionButtonSectionBinding

class ActionBottomSectionDelegate(
    private val moveToDeviceSelection: () -> Unit,
    private val moveToReview: () -> Unit
) : IBottomSectionDelegate {

    override fun setupBinding(inflater: LayoutInflater, parent: ConstraintLayout) {
        val binding = CommonCreateActionButtonSectionBinding.inflate(inflater, parent)
        binding.andButton.setOnClickListener {
            moveToDeviceSelection()
        }
        binding.finishButton.setOnClickListener {
            moveToReview()
        }
    }
}
