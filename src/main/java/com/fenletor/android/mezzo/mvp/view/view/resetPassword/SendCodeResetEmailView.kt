/*
 * Builds the step that asks for an email to send the reset code to. It passes an email validator
 * to addValidators together with the send button, routes clicks on that button to the supplied
 * listener and shows errors on the email field.
 */
package com.fenletor.android.mezzo.mvp.view.view.resetPassword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenletor.android.mezzo.databinding.SendCodeResetPasswordViewBinding
import com.fenletor.mezzo.sharedAndroidUI.validators.EmailValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.addValidators

class SendCodeResetEmailView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle), IResetPassword {

    /**
     * Declared before init, which reads it.
     */
    val binding = SendCodeResetPasswordViewBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        addValidators(binding.sendCodeToEmailBtn,
            EmailValidator(binding.emailTextLayout),
        )
    }

    override fun setButtonListener(listener: (v: View) -> Unit) {
        binding.sendCodeToEmailBtn.setOnClickListener { listener.invoke(it) }
    }

    override fun showError(error: String) {
        binding.emailTextLayout.error = error
    }
}
