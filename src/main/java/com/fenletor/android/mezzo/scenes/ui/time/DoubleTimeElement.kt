/*
 * Custom time-choice row with two time slots: a left one handled by TimeElement and an extra right
 * one with its own text, image and click callback. Its XML attributes set the title, both texts,
 * one shared image and the initial chosen state, and the shared TimeElement helpers do the rest of
 * the wiring. Assigning isChosen restyles both slots together, because choose and abortChoice pass
 * extra lambdas into the base helpers so the from/to labels and the right slot follow the same
 * colours and clickability as the left one.
 */
package com.fenletor.android.mezzo.scenes.ui.time

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.SceneDoubleTimeElementBinding

class DoubleTimeElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TimeElement {

    private val binding = SceneDoubleTimeElementBinding
        .inflate(LayoutInflater.from(context), this, true)

    override val titleTextView: MaterialTextView = binding.titleTextView

    override val contentTextView: MaterialTextView = binding.contentLeftTextView

    val contentRightTextView: MaterialTextView = binding.contentRightTextView

    override val timetableImageView: ImageView = binding.timetableLeftImageView

    val timetableRightImageView: ImageView = binding.timetableRightImageView

    val fromTextView: MaterialTextView = binding.fromTextView

    val toTextView: MaterialTextView = binding.toTextView

    override val radioButton: MaterialRadioButton = binding.radioButton

    override var onChoose: (() -> Unit)? = null

    override var onTimeClick: (() -> Unit)? = null

    /**
     * Called when the right time text or the right image is tapped; while it is null, taps there
     * do nothing.
     */
    var onRightTimeClick: (() -> Unit)? = null

    /**
     * The setter runs on every assignment, even when the value is unchanged, so each assignment
     * reapplies the colours and radio state.
     */
    override var isChosen: Boolean = false
        set(value) {
            field = value

            if (value) choose() else abortChoice()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DoubleTimeElement)
            .apply {
                try {
                    val title = getText(R.styleable.DoubleTimeElement_dte_title)
                    val leftText = getText(R.styleable.DoubleTimeElement_dte_content_left)
                    val rightText = getText(R.styleable.DoubleTimeElement_dte_content_right)
                    // Unlike SingleTimeElement, an element without dte_enabled starts chosen.
                    val isChosen = getBoolean(R.styleable.DoubleTimeElement_dte_enabled, true)
                    val isLeftImageShown = getBoolean(R.styleable.DoubleTimeElement_dte_is_left_image_shown, true)
                    // The same drawable instance goes into both image views; if the attribute is
                    // missing, the timetable icon is used.
                    val image = getDrawable(R.styleable.DoubleTimeElement_dte_image)
                        ?: ResourcesCompat.getDrawable(this@DoubleTimeElement.resources, R.drawable.ic_scene_timetable, null)

                    titleTextView.text = title
                    contentTextView.text = leftText
                    contentRightTextView.text = rightText

                    timetableImageView.setImageDrawable(image)
                    timetableRightImageView.setImageDrawable(image)

                    with(this@DoubleTimeElement) {
                        setupBaseListeners()
                        contentRightTextView.setOnClickListener { onRightTimeClick?.invoke() }
                        timetableRightImageView.setOnClickListener { onRightTimeClick?.invoke() }

                        // Assigning the property runs its setter, which relies on the view fields
                        // above already being set and the listeners attached.
                        this.isChosen = isChosen
                        timetableImageView.visibility = if (isLeftImageShown) View.VISIBLE else View.GONE
                    }
                } finally {
                    recycle()
                }
            }

        initView(this)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchRestoreInstanceState(container)
        // Children restore their own saved checked state in super; re-checking from isChosen
        // afterwards keeps the radio button matching the styling.
        radioButton.isChecked = this.isChosen
    }

    /**
     * The right image tint goes through setImageColor, so it gets the green timetable colour while
     * the right text gets the white content colour.
     */
    private fun choose() {
        chooseElementBase(
            view = this,
            setTextColor = { color ->
                fromTextView.setTextColor(color)
                toTextView.setTextColor(color)
            },
            setTimeColor = { color ->
                contentRightTextView.isClickable = true
                contentRightTextView.setTextColor(color)
            },
            setImageColor = { color ->
                timetableRightImageView.isClickable = true
                timetableRightImageView.setColorFilter(color)
            }
        )
    }

    /**
     * The base abort has no image callback, so the right image is greyed and made unclickable
     * inside setTimeColor, using the same content-disabled colour as the right text.
     */
    private fun abortChoice() {
        abortElementChoiceBase(
            view = this,
            setTextColor = { color ->
                fromTextView.setTextColor(color)
                toTextView.setTextColor(color)
            },
            setTimeColor = { color ->
                contentRightTextView.isClickable = false
                timetableRightImageView.isClickable = false

                contentRightTextView.setTextColor(color)
                timetableRightImageView.setColorFilter(color)
            }
        )
    }
}
