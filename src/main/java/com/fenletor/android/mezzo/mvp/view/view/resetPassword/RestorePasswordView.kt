/*
 * Builds the new-password step from a layout with password and confirmation fields and a restore
 * button. The validators for both fields are passed to addValidators together with that button,
 * and the confirmation validator also receives the password layout. Errors reported through the
 * shared contract appear on the password field only.
 */
package com.fenletor.android.mezzo.mvp.view.view.resetPassword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenletor.android.mezzo.databinding.RestorePasswordViewBinding
import com.fenletor.mezzo.sharedAndroidUI.validators.PasswordConfValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PasswordValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.addValidators

class RestorePasswordView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle), IResetPassword {

    /**
     * Must stay above init, which reads it.
     */
    val binding = RestorePasswordViewBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        addValidators(binding.restorePasswordBtn,
            PasswordValidator(binding.passwordInputLayout),
            PasswordConfValidator(binding.passwordConfirmationLayout, binding.passwordInputLayout)
        )
    }

    override fun setButtonListener(listener: (v: View) -> Unit) {
        binding.restorePasswordBtn.setOnClickListener { listener.invoke(it) }
    }

    override fun showError(error: String) {
        binding.passwordInputLayout.error = error
    }
}
