/*
 * Custom time-choice row with one time slot, made of a title, a time text, a timetable image and a
 * radio button, all driven by the shared TimeElement helpers. XML attributes give the texts, the
 * image and the initial chosen state. Assigning isChosen switches the row between the chosen and
 * unchosen styling, with no extra views to update.
 */
package com.fenletor.android.mezzo.scenes.ui.time

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.SceneSingleTimeElementBinding

class SingleTimeElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), TimeElement {

    private val binding = SceneSingleTimeElementBinding
        .inflate(LayoutInflater.from(context), this, true)

    override val titleTextView: MaterialTextView = binding.titleTextView

    override val contentTextView: MaterialTextView = binding.contentTextView

    override val timetableImageView: ImageView = binding.timetableImageView

    override val radioButton: MaterialRadioButton = binding.radioButton

    override var onChoose: (() -> Unit)? = null

    override var onTimeClick: (() -> Unit)? = null

    override var isChosen: Boolean = false
        set(value) {
            field = value

            // No extra lambdas are passed, so only the base title, content, image and radio button
            // change.
            if (value) chooseElementBase(this) else abortElementChoiceBase(this)
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SingleTimeElement)
            .apply {
                try {
                    val title = getText(R.styleable.SingleTimeElement_ste_title)
                    val content = getText(R.styleable.SingleTimeElement_ste_content)

                    // Without ste_enabled the element starts unchosen, the opposite of
                    // DoubleTimeElement's default.
                    val isChosen = getBoolean(R.styleable.SingleTimeElement_ste_enabled, false)

                    val image = getDrawable(R.styleable.SingleTimeElement_ste_image)
                        ?: ResourcesCompat.getDrawable(this@SingleTimeElement.resources, R.drawable.ic_scene_timetable, null)

                    titleTextView.text = title
                    contentTextView.text = content

                    timetableImageView.setImageDrawable(image)
                    // Listeners are attached before isChosen is set, and the chosen state then
                    // decides whether the time text and image accept clicks.
                    setupBaseListeners()

                    this@SingleTimeElement.isChosen = isChosen
                } finally {
                    recycle()
                }
            }

        initView(this)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchRestoreInstanceState(container)
        // Reapplies isChosen after the children restore their saved state, so a restored radio
        // check cannot disagree with the styling.
        radioButton.isChecked = isChosen
    }
}
