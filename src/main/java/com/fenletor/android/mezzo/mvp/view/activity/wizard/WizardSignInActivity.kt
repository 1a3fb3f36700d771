/*
 * Checks input locally with the shared validators before asking WizardSignInPresenter to
 * authorize; the presenter then drives showProgress, showError and openMainScreen. An e-mail can
 * arrive in the EMAIL_KEY extra both at creation and through onNewIntent, and the reset screen
 * uses the latter when it returns here. The reset and sign-up links start their screens on top
 * without finishing this one.
 */
package com.fenletor.android.mezzo.mvp.view.activity.wizard

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.fenletor.android.mezzo.databinding.ActivityWizardSignInBinding
import com.fenletor.android.mezzo.mvp.presenter.wizard.WizardSignInPresenter
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActivity
import com.fenletor.android.mezzo.mvp.view.iView.wizard.WizardSignInView
import com.fenletor.mezzo.sharedAndroidUI.validators.EmailValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PasswordValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.validateFields
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Signs in to the cloud account; from here the user can also reset a forgotten password or
 * create an account.
 */
class WizardSignInActivity : BaseActivity(), WizardSignInView {

    companion object {
        /**
         * ResetPasswordActivity puts the trimmed e-mail under this key.
         */
        const val EMAIL_KEY = "email"
    }

    private val presenter by moxyPresenter {
        // Koin resolves the three constructor arguments by type.
        WizardSignInPresenter(get(), get(), get())
    }

    private lateinit var binding: ActivityWizardSignInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWizardSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fills the login only when the extra is present; without it the field stays as restored
        // or empty.
        intent.getStringExtra(EMAIL_KEY)?.let { binding.login.setText(it) }
        val emailValidator = EmailValidator(binding.loginLayout)
        val passwordValidator = PasswordValidator(binding.passwordLayout)
        binding.signInBtn.setOnClickListener {
            // Empty or malformed fields show their error and nothing is sent.
            if (validateFields(emailValidator, passwordValidator)) {
                // Hides the last server error before a new attempt.
                binding.errorTextView.isVisible = false
                // The login is trimmed and the password is sent as typed.
                presenter.startAuthorize(
                    binding.login.text.toString().trim(),
                    binding.password.text.toString()
                )
            }
        }
        binding.forgotPassword.setOnClickListener {
            startActivity(Intent(this, ResetPasswordActivity::class.java).setPackage(packageName))
        }
        binding.signUp.setOnClickListener {
            startActivity(Intent(this, WizardSignUpActivity::class.java).setPackage(packageName))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With CLEAR_TOP and SINGLE_TOP the intent arrives here instead of recreating the
        // activity, so onCreate never sees this e-mail.
        intent.getStringExtra(EMAIL_KEY)?.let { binding.login.setText(it) }
    }

    override fun showProgress(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
        binding.progressBar.visibility = if (isShow) android.view.View.VISIBLE else android.view.View.INVISIBLE
        // Disabled while working, so a second tap cannot start another request.
        binding.signInBtn.isEnabled = !isShow
    }

    override fun showError(error: String) {
        binding.errorTextView.text = error
        binding.errorTextView.isVisible = true
    }

    override fun openMainScreen() {
        // NEW_TASK with CLEAR_TASK empties the task, wizard screens included, leaving MainActivity
        // as its only activity.
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .setPackage(packageName)
        )
        finish()
    }
}
