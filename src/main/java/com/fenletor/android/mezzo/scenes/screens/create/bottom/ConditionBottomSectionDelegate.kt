package com.fenletor.android.mezzo.scenes.screens.create.bottom

import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenletor.android.mezzo.databinding.ConditionBottomSectionBinding

class ConditionBottomSectionDelegate(
    private val onAndClick : () -> Unit,
    private val onOrClick : () -> Unit,
    private val onThenClick : () -> Unit
) : IBottomSectionDelegate {

    /**
     * andButton calls onAndClick. Each button maps one-to-one to its callback, and nothing is
     * debounced, so repeated taps call it repeatedly.
     */
    override fun setupBinding(inflater: LayoutInflater, parent: ConstraintLayout) {
        val binding = ConditionBottomSectionBinding.inflate(inflater, parent)
        binding.andButton.setOnClickListener {
            onAndClick()
        }
        binding.orButton.setOnClickListener {
            onOrClick()
        }
        binding.thenButton.setOnClickListener {
            onThenClick()
        }
    }
}
