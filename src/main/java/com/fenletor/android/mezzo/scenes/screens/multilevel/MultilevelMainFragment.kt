/*
 * Builds the value-condition screen for a multilevel sensor by picking a delegate from the sensor
 * type in the navigation arguments, and lets that delegate create and tear down the view. When the
 * delegate calls onNext, its data becomes a MultilevelSceneCondition for the operand and device
 * from the arguments. That condition is wrapped in a DeviceConditionDelegate and sent to the
 * condition screen.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.activity.SceneActivity
import com.fenletor.android.mezzo.scenes.element.MultilevelSceneCondition
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.HumidityDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.LuminanceDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.MultilevelAdapterDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.SingleScaleMultilevelDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.TemperatureDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.UltravioletDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.IMultilevelDelegate
import com.fenletor.android.mezzo.scenes.setActionBarState

/**
 * Value condition for temperature (Celsius and Fahrenheit pages), luminance, humidity and
 * ultraviolet sensors; the screen itself comes from the sensor type's delegate.
 */
class MultilevelMainFragment : Fragment() {

    private val args: MultilevelMainFragmentArgs by navArgs()

    /**
     * Set once in onCreate and then read in onCreateView, onDestroyView and when moving on;
     * outside code can read it but only this class assigns it.
     */
    lateinit var delegate: IMultilevelDelegate
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared by every delegate. It reads delegate.data only when called, so the condition gets
        // the data held at that moment.
        val onNext = { moveToConditionCreation() }
        // Any sensor type not named in the branches falls to the else branch and gets the humidity
        // delegate.
        delegate = when (args.sensorType) {
            // The temperature delegate needs the hosting activity as a SceneActivity; the cast
            // throws if the fragment is hosted by any other activity.
            MultilevelSensorType.AIR_TEMPERATURE ->
                MultilevelAdapterDelegate(TemperatureDelegate(), requireActivity() as SceneActivity, onNext)
            // Luminance and ultraviolet each get a callback that opens their own explanation
            // screen.
            MultilevelSensorType.LUMINANCE -> SingleScaleMultilevelDelegate(
                LuminanceDelegate { findNavController().navigate(MultilevelMainFragmentDirections.toLuminanceExplanation()) },
                requireContext(), childFragmentManager, onNext
            )
            MultilevelSensorType.ULTRAVIOLET -> SingleScaleMultilevelDelegate(
                UltravioletDelegate { findNavController().navigate(MultilevelMainFragmentDirections.toUltravioletExplanation()) },
                requireContext(), childFragmentManager, onNext
            )
            else -> SingleScaleMultilevelDelegate(HumidityDelegate(), requireContext(), childFragmentManager, onNext)
        }
    }

    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                title = getString(R.string.new_scene_condition_scene_create_a_scene),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        delegate.createView(inflater)

    override fun onDestroyView() {
        // The delegate releases its view first, then the fragment finishes destroying its own.
        delegate.destroyView()
        super.onDestroyView()
    }

    private fun moveToConditionCreation() {
        // Built at the moment of leaving, from the operand and device in the arguments and the
        // delegate's current data.
        val condition = MultilevelSceneCondition(args.operand, args.device, delegate.data)
        findNavController().navigate(
            MultilevelMainFragmentDirections.toConditionCreation(DeviceConditionDelegate(condition, args.sceneBuilder))
        )
    }
}
