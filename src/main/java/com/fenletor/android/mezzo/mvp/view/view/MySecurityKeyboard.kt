/*
 * A custom on-screen keypad that types digits and "A" straight into whatever InputConnection the
 * host hands it. It inflates its own button layout and registers the digit and "A" buttons with
 * onClick. onClick looks up each tapped button's text in keyValues and commits it to the
 * connection. The execute button only raises onExecuteButtonClickListener. Taps before
 * setInputConnection is called, or after it is given null, do nothing.
 */
package com.fenletor.android.mezzo.mvp.view.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.MySecurityKeyboardBinding

class MySecurityKeyboard @JvmOverloads constructor(
        context: Context, attrs: AttributeSet ? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MySecurityKeyboardBinding
            .inflate(LayoutInflater.from(context), this, true)

    /**
     * Maps each key view's id to the text it commits. setKeyValues fills it in init before any
     * listener is registered.
     */
    private val keyValues = SparseArray<String>()

    /**
     * Null until setInputConnection is called. While it is null, onClick ignores every tap.
     */
    private var inputConnection: InputConnection? = null

    init {
        setKeyValues()
        binding.button0.setOnClickListener(::onClick)
        binding.button1.setOnClickListener(::onClick)
        binding.button2.setOnClickListener(::onClick)
        binding.button3.setOnClickListener(::onClick)
        binding.button4.setOnClickListener(::onClick)
        binding.button5.setOnClickListener(::onClick)
        binding.button6.setOnClickListener(::onClick)
        binding.button7.setOnClickListener(::onClick)
        binding.button8.setOnClickListener(::onClick)
        binding.button9.setOnClickListener(::onClick)
        binding.buttonA.setOnClickListener(::onClick)
        // The execute key commits no text. It only calls the host's callback, and does nothing if
        // no callback is set.
        binding.buttonE.setOnClickListener { onExecuteButtonClickListener?.invoke() }
    }

    var onExecuteButtonClickListener: (() -> Unit)? = null

    fun setInputConnection(ic: InputConnection?) {
        this.inputConnection = ic
    }

    private fun onClick(v: View) {
        inputConnection?.let {
            // The text is chosen by the tapped view's id. For example, the view with id
            // R.id.button_7 yields "7".
            val text = keyValues.get(v.id)

            if (v.id != R.id.button_a) {
                // A cursor position of 1 puts the cursor just after the inserted text.
                it.commitText(text, 1)
            } else {
                // "A" is only accepted while the field is still blank
                val extractedText = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0)
                // A field that holds only whitespace also counts as blank here, so "A" can still
                // be added to it.
                if (extractedText.text.isBlank()) {
                    it.commitText(text, 1)
                }
            }
        }
    }

    private fun setKeyValues() {
        keyValues.put(R.id.button_1, "1")
        keyValues.put(R.id.button_2, "2")
        keyValues.put(R.id.button_3, "3")
        keyValues.put(R.id.button_4, "4")
        keyValues.put(R.id.button_5, "5")
        keyValues.put(R.id.button_6, "6")
        keyValues.put(R.id.button_7, "7")
        keyValues.put(R.id.button_8, "8")
        keyValues.put(R.id.button_9, "9")
        keyValues.put(R.id.button_0, "0")
        keyValues.put(R.id.button_a, "A")
    }
}
