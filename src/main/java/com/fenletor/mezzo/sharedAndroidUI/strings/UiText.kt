/*
 * Models user-facing text as a literal string, a string resource with format arguments, or Empty.
 * Each is resolved to text only when asString receives a Context. The companion builds one from a
 * Throwable, using its message when present and a default otherwise.
 */
package com.fenletor.mezzo.sharedAndroidUI.strings

import android.content.Context
import androidx.annotation.StringRes
import com.fenletor.mezzo.sharedAndroidUI.R

sealed class UiText {
    data class DynamicString(val value: String): UiText()
    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any,
    ): UiText(){

        /**
         * Compares resId and then args element by element, since plain array equality is by
         * identity; two StringResource(id, 1) instances are therefore equal.
         */
        override fun equals(other: Any?): Boolean {
            return (other as? StringResource)?.let { cmp ->
                cmp.resId == this.resId
                        && cmp.args.contentEquals(this.args)
            } ?: false
        }

        override fun hashCode(): Int {
            //override the hashCode to match with equals method
            //just to be compliant with the equals/hashCode contract
            return resId!! * 31 + args.contentHashCode()
        }
    }

    fun asString(ctx: Context): String = when (this){
        is DynamicString -> value
        is StringResource -> ctx.getString(resId, *args)
        Empty -> ""
    }

    data object Empty: UiText()


    companion object {
        /**
         * A throwable without a message falls back to the shared default_error resource.
         */
        fun fromThrowable(err: Throwable): UiText {
            val message = err.message
            return if (message != null) DynamicString(message)
            else StringResource(R.string.default_error)
        }

        fun fromThrowable(err: Throwable, defaultMessage: String): UiText =
            DynamicString(err.message ?: defaultMessage)

        /**
         * The format args are used only when the throwable has no message.
         */
        fun fromThrowable(err: Throwable, defaultMessageRes: Int, vararg args: Any): UiText {
            val message = err.message
            return if (message != null) DynamicString(message)
            else StringResource(defaultMessageRes, *args)
        }
    }
}
