/*
 * Checks the PIN validators on Material text fields, both through their effect on a save button
 * and an error text and through the plain String rules. addValidators ties the button's enabled
 * state to the validators as the text changes, while validateFields checks once and sets the
 * errors. The String rules cover required and empty input, non-digits, leading zeros and length,
 * in two rule sets.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import android.view.ContextThemeWrapper
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.fenletor.mezzo.sharedAndroidUI.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinCodeValidatorTest {

    /**
     * TextInputLayout needs a Material Components theme on its context, so the application context
     * is wrapped in one.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents
    )

    /**
     * The inner TextInputEditText makes editText non-null.
     */
    private fun field() = TextInputLayout(context).apply { addView(TextInputEditText(context)) }

    @Test
    fun aShortPinIsRefusedAndKeepsTheSaveButtonOff() {
        val pin = field()
        val confirmation = field()
        val save = Button(context)
        // From here on, each setText reruns the validators and updates the error text and the
        // button.
        addValidators(save, PinCodeValidator(pin), PinCodeConfirmationValidator(confirmation, pin))

        pin.editText!!.setText("1234")
        confirmation.editText!!.setText("1234")

        assertEquals(context.getString(R.string.my_users_hint_pin_code), pin.error.toString())
        assertFalse(save.isEnabled)

        pin.editText!!.setText("12345678")
        confirmation.editText!!.setText("12345678")

        assertNull(pin.error)
        assertTrue(save.isEnabled)
    }

    @Test
    fun aConfirmationThatDiffersIsRefused() {
        val pin = field().apply { editText!!.setText("12345678") }
        val confirmation = field().apply { editText!!.setText("12345679") }

        assertFalse(validateFields(PinCodeValidator(pin), PinCodeConfirmationValidator(confirmation, pin)))
        assertEquals(context.getString(R.string.my_users_error_pin_not_match), confirmation.error.toString())
    }

    @Test
    fun pinRules() {
        assertEquals(R.string.my_users_error_required_field, "".validatePinCode(true))
        assertNull("".validatePinCode(false))
        assertEquals(R.string.my_users_error_pin_code, "12a45678".validatePinCode(true))
        // All zeros pass validatePinCode, while validateNCentralPinCode refuses a leading zero.
        assertNull("00000000".validatePinCode(true))
        assertEquals(R.string.validations_leading_zero_prohibited, "0123".validateNCentralPinCode(true))
        // Two digits are too short for the NCentral rule, while six digits pass on the next line.
        assertEquals(R.string.validations_ncentral_pin_code_validations, "12".validateNCentralPinCode(true))
        assertNull("123456".validateNCentralPinCode(true))
    }
}
