/*
 * Numeric input dialog whose behaviour comes from three injected callbacks: setupTextView prepares
 * the message, validate checks each edit, and onPositive receives the accepted number. All three
 * are lateinit and must be assigned before the view is created, or onCreateView throws. The latest
 * valid number is cached in value, which the set button hands on before dismissing.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenletor.android.mezzo.databinding.FragmentSceneDialogBinding
import com.google.android.material.textview.MaterialTextView

class MultilevelDialogFragment : DialogFragment() {

    lateinit var setupTextView: (MaterialTextView) -> Unit

    lateinit var validate: (CharSequence) -> ValidationResponse

    lateinit var onPositive: (Double) -> Unit

    /**
     * Keeps the last valid number even after later text fails; the set button is disabled in that
     * case.
     */
    private var value: Double = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSceneDialogBinding.inflate(inflater)

        binding.messageTextView.also { setupTextView(it) }

        binding.cancelButton.setOnClickListener { dismiss() }

        binding.setButton.setOnClickListener {
            onPositive(value)
            dismiss()
        }

        // Enables the set button only while the entered text is valid
        binding.valueEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is ignored and leaves the button state unchanged.
                val currentText = s ?: return
                when (val response = validate(currentText)) {
                    ValidationResponse.Failure -> {
                        binding.setButton.isEnabled = false
                    }
                    is ValidationResponse.Success -> {
                        value = response.number
                        binding.setButton.isEnabled = true
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        return binding.root
    }
}
