/*
 * Hosts the reset-code entry step, made of a code field, its error layout and a resend button.
 * Edits are watched, and when the field holds exactly four characters the code is handed to
 * codeValidationCallback. The resend button and error display are wired through the shared
 * reset-password contract.
 */
package com.fenletor.android.mezzo.mvp.view.view.resetPassword

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenletor.android.mezzo.databinding.EnterResetCodeViewBinding

class EnterResetCodeView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle), IResetPassword {

    /**
     * Declared above init so the binding exists when the watcher is attached; attach true makes
     * the layout this view's child.
     */
    val binding = EnterResetCodeViewBinding.inflate(LayoutInflater.from(ctx), this, true)
    var codeValidationCallback: ((code:String) -> Unit)? = null

    init {
        binding.codeTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                text.toString().let {
                    // Fires after any edit that leaves four characters, so deleting a digit and
                    // retyping it calls again, while a fifth character gives no call.
                    if (it.length == 4){
                        codeValidationCallback?.invoke(it)
                    }
                }
            }
        })
    }

    override fun setButtonListener(listener: (v: View) -> Unit) {
        binding.resendCodeBtn.setOnClickListener { listener.invoke(it) }
    }

    override fun showError(error: String) {
        binding.codeInputLayout.error = error
    }
}
