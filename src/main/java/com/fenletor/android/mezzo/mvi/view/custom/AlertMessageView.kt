/*
 * Shows an alert button made of an icon and a message strip, both driven by an AlertBtnState.
 * setState fills the text, cased by the small-text flag, then applies colors and a default panic
 * image through setStyleBtn. It then sets the state's own icon and the enabled flag. The
 * ColorStyle enum picks the background pair, and the black flag picks the text color and drawable.
 */
package com.fenletor.android.mezzo.mvi.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.AlertMessageViewLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.AlertBtnState
import java.util.Locale

class AlertMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding =
        AlertMessageViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * isBlackColor picks black text with the black panic drawable, otherwise white with the normal
     * one. Style only picks the two backgrounds; GREY uses the same color for both.
     */
    private fun setStyleBtn(style: ColorStyle, isBlackColor: Boolean) {
        val imgDrawable =
            if (isBlackColor) R.drawable.security_panic_black else R.drawable.security_panic
        val textColor =
            if (isBlackColor) android.R.color.black else android.R.color.white

        // Every branch below must assign both values, or they are not definitely assigned where
        // they are used.
        val imgAlertColor: Int
        val messageColor: Int
        when (style) {
            ColorStyle.RED -> {
                imgAlertColor = ContextCompat.getColor(context, R.color.home_arm_button_color_2)
                messageColor = ContextCompat.getColor(context, R.color.home_arm_button_color_1)
            }
            ColorStyle.GREEN -> {
                imgAlertColor = ContextCompat.getColor(context, R.color.home_disarm_button_color_2)
                messageColor = ContextCompat.getColor(context, R.color.home_disarm_button_color_1)
            }
            ColorStyle.GREY -> {
                imgAlertColor = ContextCompat.getColor(context, R.color.grey3)
                messageColor = ContextCompat.getColor(context, R.color.grey3)
            }
        }
        binding.imgAlert.setBackgroundColor(imgAlertColor)
        binding.alertMessage.setBackgroundColor(messageColor)
        binding.imgAlert.setImageResource(imgDrawable)
        binding.alertMessage.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun setState(state: AlertBtnState) {
        // toString drops any styling spans from the resource text.
        var text = context.getText(state.textRes).toString()
        // Locale.ROOT keeps the uppercasing the same on every device locale, for example avoiding
        // the Turkish dotted capital I.
        if (!state.isSmallText) text = text.uppercase(Locale.ROOT)
        binding.alertMessage.text = text
        // This must run before the image below, because setStyleBtn sets its own panic image,
        // which state.iconRes then replaces.
        setStyleBtn(state.style, state.isBlackColor)
        binding.imgAlert.setImageResource(state.iconRes)
        // This sets only the container's enabled state.
        isEnabled = state.isEnabled
    }

    enum class ColorStyle {
        RED, GREEN, GREY
    }
}
