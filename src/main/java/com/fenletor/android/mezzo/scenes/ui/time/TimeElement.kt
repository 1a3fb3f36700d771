/*
 * Shared behaviour for the scene time rows: implementers supply the views and callbacks, and the
 * default methods wire clicks and paint the chosen or unchosen state. Implementers call
 * setupBaseListeners and initView while constructing. They call chooseElementBase or
 * abortElementChoiceBase from their isChosen setter, passing lambdas to colour any extra views
 * they have.
 */
package com.fenletor.android.mezzo.scenes.ui.time

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R

typealias OnElementChoose = () -> Unit

interface TimeElement {

    val titleTextView: MaterialTextView

    val contentTextView: MaterialTextView

    val timetableImageView: ImageView

    val radioButton: MaterialRadioButton

    var onTimeClick: (() -> Unit)?

    var onChoose: OnElementChoose?

    var isChosen: Boolean

    /**
     * Both the time text and the image report a tap through the same onTimeClick callback.
     */
    fun setupBaseListeners() {
        contentTextView.setOnClickListener { onTimeClick?.invoke() }
        timetableImageView.setOnClickListener { onTimeClick?.invoke() }
    }

    /**
     * A tap on the root only checks the radio button and calls onChoose, and only when it is not
     * yet checked; it does not assign isChosen, so the colours change only when the owner sets
     * that property.
     */
    fun initView(view: View) {
        view.apply {
            isFocusable = true
            setOnClickListener {
                if (!radioButton.isChecked) {
                    radioButton.isChecked = true
                    onChoose?.invoke()
                }
            }
        }
    }

    /**
     * Each optional lambda receives the colour just applied to its base counterpart, so extra
     * views match the title, the time text or the image.
     */
    fun chooseElementBase(view: View,
                          setTextColor: ((Int) -> Unit)? = null,
                          setTimeColor: ((Int) -> Unit)? = null,
                          setImageColor: ((Int) -> Unit)? = null) {
        view.context
            .let { context ->
                val enabledColor = ContextCompat.getColor(context, R.color.scene_time_element_enabled)
                titleTextView.setTextColor(enabledColor)
                setTextColor?.invoke(enabledColor)

                val contentEnabledColor = ContextCompat.getColor(context, R.color.white)
                contentTextView.setTextColor(contentEnabledColor)
                contentTextView.isClickable = true
                setTimeColor?.invoke(contentEnabledColor)

                val timetableEnabledColor = ContextCompat.getColor(context, R.color.scene_text_green)
                timetableImageView.setColorFilter(timetableEnabledColor)
                timetableImageView.isClickable = true
                setImageColor?.invoke(timetableEnabledColor)
            }

        radioButton.isChecked = true

        // A chosen element's root stops being clickable, and abortElementChoiceBase turns it back
        // on.
        view.isClickable = false
    }

    fun abortElementChoiceBase(
        view: View,
        setTextColor: ((Int) -> Unit)? = null,
        setTimeColor: ((Int) -> Unit)? = null
    ) {
        view.context
            .let { context ->
                val disabledColor = ContextCompat.getColor(context, R.color.scene_time_element_disabled)
                titleTextView.setTextColor(disabledColor)
                setTextColor?.invoke(disabledColor)

                val contentDisabledColor = ContextCompat.getColor(context, R.color.scene_time_content_disabled)
                contentTextView.setTextColor(contentDisabledColor)
                contentTextView.isClickable = false
                timetableImageView.setColorFilter(contentDisabledColor)
                timetableImageView.isClickable = false
                setTimeColor?.invoke(contentDisabledColor)
            }

        radioButton.isChecked = false

        view.isClickable = true
    }

}
