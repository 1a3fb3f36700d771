/*
 * Seven validators guard the form, and only when all of them pass is a request model built from
 * the fields and set on WizardSignUpPresenter before signUp is called. The presenter reports back
 * through showProgress, the error methods and finishSignUp. All errors share one text view:
 * showApiError shows it only for non-blank text, and clearError and showConnectionError both go
 * through it.
 */
package com.fenletor.android.mezzo.mvp.view.activity.wizard

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.databinding.ActivityWizardSignUpBinding
import com.fenletor.android.mezzo.mvp.presenter.wizard.WizardSignUpPresenter
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActivity
import com.fenletor.android.mezzo.mvp.view.iView.wizard.WizardSignUpView
import com.fenletor.mezzo.sharedAndroidUI.validators.EmailValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.NameValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PasswordConfValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PasswordValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PhoneValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PrefNameValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.validateFields
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Creates a cloud account and signs in with it.
 */
class WizardSignUpActivity : BaseActivity(), WizardSignUpView {

    /**
     * Koin supplies the single constructor argument.
     */
    private val presenter by moxyPresenter { WizardSignUpPresenter(get()) }

    private lateinit var binding: ActivityWizardSignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWizardSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built once per onCreate and reused on every submit, each bound to its input layout;
        // PasswordConfValidator also gets the password layout to compare against.
        val validators = with(binding) {
            arrayOf(
                EmailValidator(emailLayout),
                NameValidator(firstNameLayout),
                NameValidator(lastNameLayout),
                PrefNameValidator(preferredNameLayout),
                PhoneValidator(phoneNumberLayout),
                PasswordValidator(passwordLayout),
                PasswordConfValidator(passwordConfirmationLayout, passwordLayout),
            )
        }
        binding.submitBtn.setOnClickListener {
            // The spread passes the array to validateFields as varargs.
            if (validateFields(*validators)) {
                presenter.sphereUser = with(binding) {
                    // Rebuilt from the current fields on each valid submit; text fields are
                    // trimmed, the password is kept as typed.
                    SphereUserRequestModel(
                        prefName = preferredName.text.toString().trim(),
                        firstName = firstName.text.toString().trim(),
                        lastName = lastName.text.toString().trim(),
                        phone = phoneNumber.text.toString().trim(),
                        email = email.text.toString().trim(),
                        password = password.text.toString(),
                    )
                }
                presenter.signUp()
            }
        }
    }

    override fun showProgress(isShow: Boolean) {
        // Only the submit button shows progress here: it is disabled while the presenter works.
        binding.submitBtn.isEnabled = !isShow
    }

    /**
     * Connection failures reuse the API error view with a fixed string.
     */
    override fun showConnectionError() = showApiError(getString(R.string.connection_error))

    override fun showApiError(text: String?) {
        binding.errorTextView.text = text
        // Null, empty or blank text hides the view, which is how showApiError(null) clears it.
        binding.errorTextView.isVisible = !text.isNullOrBlank()
    }

    /**
     * The presenter has signed in with the new account, so the main screen opens.
     */
    override fun finishSignUp(email: String?) {
        // Same task reset as after sign-in: the wizard screens are cleared and MainActivity starts
        // a fresh task.
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .setPackage(packageName)
        )
        finish()
    }

    override fun clearError() = showApiError(null)
}
