/*
 * Extension functions that check a form field's text and return the Android string resource id of
 * the first rule it breaks, or null when the text passes. Each function runs its checks in a when
 * block, so the order of the branches decides which message wins. An empty optional value passes
 * before any pattern is tried, then the required check runs, then the character rules, then the
 * length rules. Callers pass isRequired and, for the confirmations, the value to compare against.
 */
package com.fenletor.mezzo.sharedAndroidUI.validators

import com.fenletor.mezzo.sharedAndroidUI.R
import kotlin.text.Regex

fun String.validatePreferredName(isRequired: Boolean): Int? {
    val lettersNumbersRegex = Regex("[a-zA-Z0-9\\s]+")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        // Unlike the other validators, this one uses isBlank, so a required field holding only
        // spaces gets the required error. An optional "   " falls through instead: it matches the
        // regex, which allows whitespace, and has length 3, so it passes.
        this.isBlank() && isRequired -> {
            R.string.my_users_error_required_field
        }
        !this.matches(lettersNumbersRegex) -> {
            R.string.pref_name_validator_chars
        }
        // Characters are checked before length, so "a!" reports the character error rather than
        // the length error.
        this.length !in (2..16) -> {
            R.string.pref_name_validator_length
        }
        else -> null
    }
}

fun String.validateName(isRequired: Boolean): Int? {
    val lettersNumbersRegex = Regex("[a-zA-Z0-9]+")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        !this.matches(lettersNumbersRegex) -> {
            R.string.my_users_error_name
        }
        this.length !in (2..20) -> {
            R.string.my_users_hint_name
        }
        else -> null
    }
}

fun String.validateMiddleName(isRequired: Boolean): Int? {
    val lettersNumbersRegex = Regex("[a-zA-Z0-9]+")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        // There is no required branch here, so a required empty string reaches this regex, fails
        // its "+" and gets the name error.
        !this.matches(lettersNumbersRegex) -> {
            R.string.my_users_error_name
        }
        this.length !in (2..20) -> {
            R.string.my_users_hint_middle_name
        }
        else -> null
    }
}

fun String.validatePhone(isRequired: Boolean): Int? {
    // The pattern also matches "" and a lone "+", so length does the rest of the work. The plus
    // counts toward the length: "+1" passes at length 2, while "+" fails at length 1.
    val phoneRegex = Regex("\\+?\\d*")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        !this.matches(phoneRegex) -> {
            R.string.phone_validator_chars
        }
        this.length !in (2..16) -> {
            R.string.phone_validator_length
        }
        else -> null
    }
}

fun String.validateEmail(isRequired: Boolean): Int? {
    val emailRegex = Regex("\\p{Graph}+@[\\p{Alnum}-]+\\.[\\p{Alpha}.]+")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        !this.matches(emailRegex) -> {
            R.string.email_validator_wrong
        }
        else -> null
    }
}

fun String.validatePassword(isRequired: Boolean): Int? {
    // These special characters are valid: !#$%()*+,./:;=?@[\]^_`{|}~-
    val validCharsRegex = Regex("[a-zA-Z0-9!#$%()*+,./:;=?@\\[\\\\\\]^_`{|}~-]{8,16}")
    val lettersRegex = Regex("[a-zA-Z]")
    val digitsRegex = Regex("\\d")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        // All three conditions lead to the same message. The text needs 8 to 16 allowed
        // characters, at least one letter and at least one digit, so "abcdefgh" fails only for
        // lacking a digit.
        !this.matches(validCharsRegex)
                || !this.contains(lettersRegex)
                || !this.contains(digitsRegex) -> {
            R.string.my_users_hint_password
        }
        else -> null
    }
}

fun String.validatePasswordConfirmation(isRequired: Boolean, password: String): Int? {
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        // The comparison is exact and case-sensitive.
        password != this -> {
            R.string.my_users_error_password_not_match
        }
        else -> null
    }
}

fun String.validatePinCode(isRequired: Boolean): Int? {
    val lettersNumbersRegex = Regex("\\d+")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        !this.matches(lettersNumbersRegex) -> {
            R.string.my_users_error_pin_code
        }
        // Exactly 8 digits are required, and unlike the NCentral pin a leading zero is allowed.
        this.length != 8 -> {
            R.string.my_users_hint_pin_code
        }
        else -> null
    }
}

/**
* NCentral pin code validation
* */
fun String.validateNCentralPinCode(isRequired: Boolean): Int? {
    val lettersNumbersRegex = Regex("\\d+")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        !this.matches(lettersNumbersRegex) -> {
            R.string.my_users_error_pin_code
        }
        // first() cannot throw here, because both empty cases return earlier.
        this.first() == '0' -> {
            R.string.validations_leading_zero_prohibited
        }
        // "0123" has already been rejected for its leading zero, so this branch catches cases such
        // as "12" or "1234567".
        this.length !in (3..6) -> {
            R.string.validations_ncentral_pin_code_validations
        }
        else -> null
    }
}

fun String.validatePinConfirmation(isRequired: Boolean, pin: String): Int? {
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        pin != this -> {
            R.string.my_users_error_pin_not_match
        }
        else -> null
    }
}

fun String.validateNumberOfZones(isRequired: Boolean): Int? {
    val numberFormat = Regex("\\d{1,2}")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        this == "0" -> {
            R.string.security_settings_from_to_zones
        }
        !this.matches(numberFormat) -> {
            R.string.security_settings_from_to_zones
        }
        // && binds tighter than ||, so this reads as "first digit > 3, or first digit is 3 and
        // second > 2". For example, "33" and "40" fail while "32" passes.
        this.matches(numberFormat)
            && this.length == 2
            && (this[0].digitToInt() > 3
                || this[0].digitToInt() == 3
                && this[1].digitToInt() > 2) -> {
            R.string.security_settings_from_to_zones
        }
        else -> null
    }
}

fun String.validateHomeWifiSsid(
    isRequired: Boolean,
    maxLength: Int,
    minLength: Int
): Int? {
    // Any of ? " $ [ ] + \ anywhere in the text triggers the symbol error, which is checked before
    // the start rule and the length.
    val notAllowedSpecialChars = Regex("[?\"\$\\[\\]+\\\\]")
    // Text starting with !, # or whitespace is rejected, e.g. " home" or "#net".
    val notAllowedFirstSpecialChars = Regex("^[!#\\s]+.*")
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        this.contains(notAllowedSpecialChars) -> {
            R.string.validations_ssid_incorrect_symbol
        }
        this.matches(notAllowedFirstSpecialChars) -> {
            R.string.validations_ssid_incorrect_start_symbol
        }
        this.length !in minLength..maxLength -> {
            R.string.validations_ssid_wrong_length
        }
        else -> null
    }
}

fun String.validateHomeWifiPassword(isRequired: Boolean, maxLength: Int): Int? {
    return when {
        this.isEmpty() && !isRequired -> {
            null
        }
        this.isEmpty() && isRequired -> {
            R.string.my_users_error_required_field
        }
        // A single character outside this set gives the symbol error before the length is looked
        // at.
        !this.matches(Regex("[a-zA-Z0-9-!@#$%^&*\\(\\)?><:;'’\\s]+")) -> {
            R.string.validations_password_incorrect_symbol
        }
        this.length > maxLength -> {//no lower limit
            R.string.network_home_input_error
        }
        else -> null
    }
}
