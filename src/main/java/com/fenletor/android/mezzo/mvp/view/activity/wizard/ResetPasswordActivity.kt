/*
 * Forwards input to ResetPasswordPresenter and renders its answers: each step view's button calls
 * a presenter method, and the presenter replies through the IResetPasswordView methods.
 * showResetProcessState decides which of the three step views is visible, and the e-mail step
 * comes first. The e-mail field from the first step is read again later, for the confirmation text
 * and for the sign-in screen, so its value must stay in place across steps.
 */
package com.fenletor.android.mezzo.mvp.view.activity.wizard

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import com.fenletor.android.mezzo.databinding.ActivityResetPasswordBinding
import com.fenletor.android.mezzo.mvp.presenter.ResetPasswordPresenter
import com.fenletor.android.mezzo.mvp.presenter.ResetPasswordPresenter.ResetPasswordState
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActivity
import com.fenletor.android.mezzo.mvp.view.iView.IResetPasswordView
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Resets a forgotten password in three steps: a code is sent to the e-mail, the code is checked,
 * and a new password is set. Opened from the sign-in screen, and back there at the end.
 */
class ResetPasswordActivity : BaseActivity(), IResetPasswordView {

    /**
     * Koin builds the presenter and Moxy keeps it across configuration changes.
     */
    private val presenter by moxyPresenter { get<ResetPasswordPresenter>() }

    private lateinit var binding: ActivityResetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            sendCodeToEmailView.setButtonListener {
                // Trimmed so spaces around the address are not sent.
                presenter.sendResetCodeToEmail(sendCodeToEmailView.binding.email.text.toString().trim())
            }
            resendCodeView.setButtonListener { presenter.sendResetCodeToEmail() }
            resendCodeView.codeValidationCallback = { presenter.checkResetCode(it) }
            restorePasswordView.setButtonListener {
                // Not trimmed: spaces in a password are kept as typed.
                presenter.restorePassword(restorePasswordView.binding.newPassword.text.toString())
            }
        }
        // Starts on the e-mail step; later presenter calls to showResetProcessState replace it.
        showResetProcessState(ResetPasswordState.SEND_CODE_TO_EMAIL)
    }

    /**
     * Progress shows only as all three step buttons being disabled, which blocks a second request
     * while one runs.
     */
    override fun showProgress(isEnable: Boolean) {
        with(binding) {
            sendCodeToEmailView.binding.sendCodeToEmailBtn.isEnabled = !isEnable
            resendCodeView.binding.resendCodeBtn.isEnabled = !isEnable
            restorePasswordView.binding.restorePasswordBtn.isEnabled = !isEnable
        }
    }

    override fun showError(message: String) {
        // General errors go to a toast, while field errors go to the matching step view below.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showInvalidEmail(error: String) = binding.sendCodeToEmailView.showError(error)

    override fun showInvalidCode(error: String) = binding.resendCodeView.showError(error)

    override fun showInvalidPassword(error: String) = binding.restorePasswordView.showError(error)

    override fun showResetProcessState(state: ResetPasswordState) {
        with(binding) {
            // At most one step view is visible per state, and emailChangedText belongs to the code
            // step.
            sendCodeToEmailView.isVisible = state == ResetPasswordState.SEND_CODE_TO_EMAIL
            resendCodeView.isVisible = state == ResetPasswordState.CHECK_RESET_CODE
            restorePasswordView.isVisible = state == ResetPasswordState.RESTORE_PASSWORD
            emailChangedText.isVisible = state == ResetPasswordState.CHECK_RESET_CODE
            // Copied on every state change, so the code step shows whatever the e-mail field holds
            // now.
            emailChangedText.text = sendCodeToEmailView.binding.email.text
        }
    }

    /**
     * Back to sign-in with the e-mail filled in.
     */
    override fun resetPasswordFinishProcess() {
        // CLEAR_TOP with SINGLE_TOP brings back the existing sign-in screen, which reads this
        // extra in onNewIntent; the e-mail is trimmed like the one sent for the code.
        startActivity(
            Intent(this, WizardSignInActivity::class.java)
                .putExtra(WizardSignInActivity.EMAIL_KEY, binding.sendCodeToEmailView.binding.email.text.toString().trim())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .setPackage(packageName)
        )
        finish()
    }
}
