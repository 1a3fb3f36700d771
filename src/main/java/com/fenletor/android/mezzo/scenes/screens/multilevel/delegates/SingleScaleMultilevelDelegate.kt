/*
 * Builds a single-page screen for a one-scale multilevel condition: a seek bar with a gradient
 * arc, a central number and greater/less radio buttons pick a threshold that data packs into
 * MezzoMultilevelData. Range, scale, type, title and progress conversion come from the wrapped
 * ISingleScaleMultilevelDelegate. Edits from dragging, the input dialog or startup all end in
 * updateBinding, which writes the number into the text view and maps it to a progress for both the
 * seek bar and the arc. currentValue and isGreaterChecked live on this object, outside the view
 * binding.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import com.fenletor.android.mezzo.databinding.FragmentSingleSceneMultilevelBinding
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.scenes.element.condition.MezzoMultilevelData
import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.IMultilevelDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.ISingleScaleMultilevelDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.dialog.MultilevelDialogFragment
import com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces.HasInfoButton
import kotlin.math.round

/**
 * Delegates tasks about fragment, which have only single window where a scale provided
 * e.g. Humidity(%)
 *
 * In this fragment scrollbar is placed to manipulation and text views.
 *
 */
class SingleScaleMultilevelDelegate(
    private val delegate: ISingleScaleMultilevelDelegate,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    override val onNextButtonClicked: () -> Unit
) : IMultilevelDelegate,
    ISingleScaleMultilevelDelegate by delegate {

    /**
     * ViewBinding
     */
    private var _binding: FragmentSingleSceneMultilevelBinding? = null
    /**
     * Throws NullPointerException before createView or after destroyView; updateBinding reads
     * _binding instead.
     */
    private val binding: FragmentSingleSceneMultilevelBinding get() = _binding!!

    private var isGreaterChecked: Boolean = true

    /**
     * Half the width of the range, truncated: min 0 and max 15 give 7.
     */
    private var currentValue: Int = ((maxValue - minValue) / 2).toInt()

    /**
     * Progress units per value unit, e.g. min 0 and max 50 give 2.0; updateBinding multiplies the
     * offset from minValue by it.
     */
    private val step: Double = 100f / (maxValue - minValue)

    /**
     * Built fresh on each read from the delegate's type and scale, currentValue and the chosen
     * operand.
     */
    override val data: MezzoMultilevelData
        get() = MezzoMultilevelData(
            type,
            scale,
            currentValue,
            if (isGreaterChecked)
                ComparisonOperand.GREATER
            else
                ComparisonOperand.LESS
        )

    override fun createView(inflater: LayoutInflater): View {
        _binding = FragmentSingleSceneMultilevelBinding.inflate(inflater)

        //
        // functional blocks
        //

        val selectGreater = {
            isGreaterChecked = true
            binding.greaterThanRadioButton.isChecked = true
            binding.lessThanRadioButton.isChecked = false
        }

        // Both lambdas set the flag and both buttons explicitly, so one button is checked and
        // isGreaterChecked matches it; the text labels below reuse them.
        val selectLess = {
            isGreaterChecked = false
            binding.greaterThanRadioButton.isChecked = false
            binding.lessThanRadioButton.isChecked = true
        }

        binding.apply {
            // sets min value
            minProgressTextView.text = minValue.toInt().toString()

            // sets max value
            maxProgressTextView.text = maxValue.toInt().toString()

            // sets default choice
            greaterThanRadioButton.isChecked = true
            lessThanRadioButton.isChecked = false

            //
            // subscribes on listeners
            //
            greaterThanRadioButton.setOnClickListener {
                selectGreater()
            }

            lessThanRadioButton.setOnClickListener {
                selectLess()
            }

            // The labels act as extra tap targets for the same choice.
            greaterThanTextView.setOnClickListener {
                selectGreater()
            }

            lessThanTextView.setOnClickListener {
                selectLess()
            }

            editButton.setOnClickListener {
                // The dialog result is converted with toInt and goes through setCurrentValue, so
                // field and widgets change together.
                showInputDialog(context, fragmentManager) {
                    setCurrentValue(it.toInt())
                }
            }

            // default number
            centralTextView.text = currentValue.toString()
            centralTextView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // no op
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                // For a setText, count is the length of the new text, so 1000 (4 characters)
                // switches to SMALLER_TEXT_SIZE while 999 stays at DEFAULT_TEXT_SIZE; the sizes
                // are in sp.
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // if number is bigger than 3 characters - we need to change size
                    if (count > DEFAULT_TEXT_SIZE_LETTER_COUNT) {
                        centralTextView.textSize = SMALLER_TEXT_SIZE
                    } else {
                        centralTextView.textSize = DEFAULT_TEXT_SIZE
                    }
                }
            })

            // THe button leads screen forward
            nextButton.setOnClickListener {
                onNextButtonClicked()
            }

            // Shows the info button only when the wrapped delegate implements HasInfoButton; the
            // smart cast gives access to onInfoClicked.
            if (delegate is HasInfoButton) {
                infoButton.visibility = View.VISIBLE
                infoButton.setOnClickListener {
                    delegate.onInfoClicked.invoke()
                }
            } else {
                // if fragment has no Info button then we hide it
                infoButton.visibility = View.GONE
            }

            titleTextView.text = context.getString(titleRes)

            //
            // defines functional of seekbar
            //
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // updateBinding sets progress in code, which fires this callback with fromUser
                    // false; returning keeps that progress from being converted back and
                    // overwriting currentValue.
                    if (!fromUser) return
                    // convertProgress from the wrapped delegate maps progress to a value, rounded
                    // to the nearest integer with halves to even.
                    setCurrentValue(
                        round(convertProgress(progress)).toInt()
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // no op
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // no op
                }
            })
        }

        // Runs after the listeners are set, so the initial number and progress come from
        // currentValue without feeding back through the seek bar listener.
        updateBinding(currentValue)
        return binding.root
    }

    /**
     * Only the binding is dropped; currentValue and isGreaterChecked carry over to the next
     * createView.
     */
    override fun destroyView() {
        _binding = null
    }

    private fun setCurrentValue(value: Int) {
        currentValue = value
        updateBinding(value)
    }

    /**
     * Updates seek bar and numeric field
     */
    private fun updateBinding(
        value: Int
    ) {
        // Does nothing when no view is bound, e.g. a dialog callback arriving after destroyView,
        // while currentValue is still stored.
        _binding?.let {
            it.centralTextView.text = value.toString()
            val progress = value.let {
                // Example: min 10 and max 30 give step 5.0, so value 17 becomes (17 − 10) × 5 =
                // 35.
                round((it - minValue) * step).toInt()
            }
            it.seekBar.progress = progress
            // The arc mirrors the seek bar with the same progress.
            it.gradientArc.progress = progress
        }
    }

    companion object {
        private const val SMALLER_TEXT_SIZE = 40f
        private const val DEFAULT_TEXT_SIZE = 50f
        /**
         * Texts longer than this many characters use the smaller size.
         */
        private const val DEFAULT_TEXT_SIZE_LETTER_COUNT = 3
    }
}
