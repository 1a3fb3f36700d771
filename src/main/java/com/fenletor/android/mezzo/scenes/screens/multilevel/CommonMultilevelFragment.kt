/*
 * Fragment screen where the user turns a multilevel sensor into a scene condition. The user picks
 * a scale (only when the sensor has several), a whole-number threshold through an input dialog,
 * and a greater-than or less-than comparison. The Next button packs these into
 * MezzoMultilevelData, wraps it in a MultilevelSceneCondition and a DeviceConditionDelegate, and
 * navigates to condition creation. The mutable `scale` field is shared state: the picker callback
 * writes it, and the header text and the dialog's range check read it.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentCommonSensorBinding
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.abbreviationRes
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.getSensorName
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.range
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.element.MultilevelSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.MezzoMultilevelData
import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.dialog.MultilevelDialogFragment
import com.fenletor.android.mezzo.scenes.screens.multilevel.dialog.ValidationResponse
import com.fenletor.android.mezzo.scenes.ui.adapter.RadioButtonPickerAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import kotlin.math.round

class CommonMultilevelFragment : BaseFragment(R.layout.fragment_common_sensor) {
    private val args by navArgs<CommonMultilevelFragmentArgs>()
    /**
     * Assigned in onCreate before onViewCreated reads it. Any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scale: SceneMultilevelSensor.Scale

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // first() throws NoSuchElementException if the sensor has no scales, so at least one scale
        // is required.
        scale = args.sensor.scales.first()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sensor = args.sensor
        val binding = FragmentCommonSensorBinding.bind(view)

        // With exactly one scale there is nothing to choose, so the picker and its title are
        // hidden and the default scale from onCreate is kept.
        if (sensor.scales.size == 1) {
            binding.recyclerView.isVisible = false
            binding.scaleTitleTextView.isVisible = false
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
            binding.recyclerView.adapter = RadioButtonPickerAdapter(sensor.scales) {
                scale = it
                updateScaleText(binding, this, sensor)
            }
        }

        updateScaleText(binding, this, sensor)
        // Starts at "0" so the toInt() in the Next handler always has a number to parse;
        // afterwards only onPositive writes integer strings here.
        binding.valueTextView.text = "0"
        binding.editButton.setOnClickListener {
            showInputDialog(binding.valueTextView)
        }

        // Greater-than is the default. The four listeners below keep exactly one of the two
        // buttons checked, whether the button or its label is tapped.
        binding.greaterThanRadioButton.isChecked = true
        binding.greaterThanRadioButton.setOnClickListener { setOnGreaterChecked(binding, true) }
        binding.greaterThanTextView.setOnClickListener { setOnGreaterChecked(binding, true) }
        binding.lessThanRadioButton.setOnClickListener { setOnGreaterChecked(binding, false) }
        binding.lessThanTextView.setOnClickListener { setOnGreaterChecked(binding, false) }

        binding.nextButton.setOnClickListener {
            val isGreater = binding.greaterThanRadioButton.isChecked
            val data = MezzoMultilevelData(
                sensor.type,
                scale,
                binding.valueTextView.text.toString().toInt(),
                if (isGreater) ComparisonOperand.GREATER else ComparisonOperand.LESS,
            )

            moveToConditionCreation(data)
        }

    }

    private fun updateScaleText(
        binding: FragmentCommonSensorBinding,
        fragment: CommonMultilevelFragment,
        sensor: SceneMultilevelSensor
    ) {
        binding.sensorScaleTextView.text = fragment.getString(
            R.string.new_scene_condition_scene_comma_separated,
            sensor.type.getSensorName().uppercase(),
            fragment.getString(
                fragment.scale.scale.abbreviationRes
            )
        )
    }

    /**
     * Sets both buttons explicitly so the pair stays mutually exclusive.
     */
    private fun setOnGreaterChecked(binding: FragmentCommonSensorBinding, isGreater: Boolean) {
        binding.greaterThanRadioButton.isChecked = isGreater
        binding.lessThanRadioButton.isChecked = !isGreater
    }

    override fun onStart() {
        setActionBarState(
            ActionBarState(
                getString(R.string.scene_select_sensor_value),
                true,
                args.sceneBuilder.isCancelShown
            )
        )
        // The action bar state is set before super.onStart(); the cancel action appears only when
        // the scene builder allows it.
        super.onStart()
    }

    /**
     * kotlin.math.round rounds ties to even, so an accepted 22.5 is shown as "22" and 23.5 as
     * "24".
     */
    private fun showInputDialog(valueTextView: MaterialTextView) {
        MultilevelDialogFragment().apply {
            setupTextView = {
                it.text = getString(R.string.new_scene_condition_scene_common_message)
            }
            onPositive = {
                valueTextView.text = round(it).toInt().toString()
            }
            validate = {
                getValidationResponse(it)
            }
        }.show(
            this.childFragmentManager,
            "commonDialog"
        )
    }

    /**
     * Parses the trimmed text as a double and accepts it only if its rounded value lies in the
     * current scale's range. For example, " 22.6 " rounds to 23 and succeeds if 23 is in range,
     * while "abc" gives null and fails. Success carries the unrounded value.
     */
    private fun getValidationResponse(text: CharSequence): ValidationResponse {
        val value = text.trim().toString().toDoubleOrNull()

        return if (value != null && round(value).toInt() in scale.scale.range)
            ValidationResponse.Success(value)
        else ValidationResponse.Failure
    }

    private fun moveToConditionCreation(data: MezzoMultilevelData) {
        // Positional destructuring of the nav args, with the first component skipped. It depends
        // on the declared argument order, so reordering the arguments would silently swap these
        // values.
        val (_, operand, device, builder) = args
        val condition =
            MultilevelSceneCondition(
                operand,
                device,
                data
            )

        // The delegate carries both the new condition and the scene builder, so the next screen
        // can add the condition to the scene under construction.
        val action = CommonMultilevelFragmentDirections.toConditionCreation(
            DeviceConditionDelegate(
                condition,
                builder
            )
        )

        findNavController().navigate(action)
    }

}
