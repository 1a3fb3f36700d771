/*
 * Shows the multilevel sensors passed in through navigation arguments, minus those of unknown
 * type, as a single-column list. Tapping an entry goes to the next screen, and the target depends
 * on the sensor's type. The operand, device and scene builder from the arguments are passed along
 * unchanged.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectStateBinding
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.ui.adapter.NamedEntityAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import androidx.navigation.NavDirections

class SelectSensorTypeFragment : BaseFragment(R.layout.fragment_select_state) {
    private val binding by viewBinding(FragmentSelectStateBinding::bind)

    private val args by navArgs<SelectSensorTypeFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sensors of type `UNKNOWN` are dropped before display; if every sensor is unknown, the
        // list is empty.
        val sensors = args.sensors.toList()
            .filter { it.type != MultilevelSensorType.UNKNOWN }

        binding.recyclerView.apply {
            // A span count of 1 makes the grid a one-column list.
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = NamedEntityAdapter(sensors) { onItemClick(it) }
        }
    }

    override fun onStart() {
        // The title, back button and cancel button are set before `super.onStart()`, and cancel
        // visibility comes from the scene builder.
        setActionBarState(
            ActionBarState(
                title = getString(R.string.new_scene_condition_select_sensor_type_title),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown
            )
        )
        super.onStart()
    }

    private fun onItemClick(sensor: SceneMultilevelSensor) {
        // Destructuring is positional via `componentN`, so it depends on the field order of the
        // args class; the first component, the sensors, is skipped.
        val (_, operand, device, sceneBuilder) = args

        // A sensor of type `HUMIDITY` goes to the main multilevel screen, which receives only its
        // type; any other type goes to the common screen, which receives the whole sensor object.
        val navDirection: NavDirections = when (sensor.type) {
            MultilevelSensorType.AIR_TEMPERATURE,
            MultilevelSensorType.LUMINANCE,
            MultilevelSensorType.HUMIDITY,
            MultilevelSensorType.ULTRAVIOLET -> {
                SelectSensorTypeFragmentDirections.toMultilevelMainFragment(
                    sensor.type, operand, device, sceneBuilder
                )
            }

            else -> {
                SelectSensorTypeFragmentDirections.toCommonMultilevelFragment(
                    sensor, operand, device, sceneBuilder
                )
            }
        }

        findNavController().navigate(navDirection)
    }
}
