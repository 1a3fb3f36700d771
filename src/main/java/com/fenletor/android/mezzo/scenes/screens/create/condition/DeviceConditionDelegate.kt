/*
 * Fills the condition screen for a condition that has an operand and a state: the device button
 * shows what is watched and the state button shows what it waits for. It is Parcelable so it can
 * travel as a navigation argument. It writes the condition and then the scene builder, and reads
 * them back in that same order.
 */
package com.fenletor.android.mezzo.scenes.screens.create.condition

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.databinding.DeviceConditionDelegateBinding
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.getAllConditionTypes
import com.fenletor.android.mezzo.scenes.model.ChangeConditionFlow
import com.fenletor.android.mezzo.scenes.model.SceneBuilder

/**
 * Condition screen part for a condition on a device, room, group, time or timer: what it watches
 * and the state it waits for.
 */
class DeviceConditionDelegate(
    private val source: StatefulSceneCondition,
    override val sceneBuilder: SceneBuilder
) : IConditionDelegate {

    override val condition: StatefulSceneCondition
        get() = source

    override fun insertNestedView(fragment: Fragment, inflater: LayoutInflater, viewGroup: ConstraintLayout) {
        val context = fragment.requireContext()
        val navController = fragment.findNavController()
        // The two-argument inflate of a generated binding adds the views straight into viewGroup,
        // so there is no root view to attach afterwards.
        val binding = DeviceConditionDelegateBinding.inflate(inflater, viewGroup)
        binding.deviceButton.headerTextView.text = context.getString(condition.operand.whenMyStringRes)
        binding.deviceButton.contentTextView.text = condition.getDescription(context)
        binding.stateButton.headerTextView.text = context.getString(condition.prefix.capitalized, "")
        binding.stateButton.contentTextView.text = condition.getPreview(context)
        binding.deviceButton.setOnClickListener {
            // As in the other delegates: a condition being changed reopens the type picker for its
            // operand, otherwise the user goes back to choose again.
            val currentFlow = sceneBuilder.conditionFlow
            // When a condition is being changed, the operand comes from that condition and
            // getAllConditionTypes is passed. The add path in review filters the types through
            // getAvailableConditionTypes instead.
            if (currentFlow is ChangeConditionFlow) {
                navController.navigate(
                    ConditionFragmentDirections.toConditionType(
                        currentFlow.conditionToChange.operand,
                        getAllConditionTypes(),
                        sceneBuilder
                    )
                )
            } else {
                navController.popBackStack()
            }
        }
        // The state is always picked again on the previous screen.
        binding.stateButton.setOnClickListener { navController.popBackStack() }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The scene builder is written inline rather than as a parcelable, so createFromParcel
        // must read the condition first and then call SceneBuilder.CREATOR directly; changing
        // either order breaks restoring.
        parcel.writeParcelable(source, flags)
        sceneBuilder.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<DeviceConditionDelegate> {
        override fun createFromParcel(parcel: Parcel): DeviceConditionDelegate {
            // The cast throws if the parcel's first value is not a StatefulSceneCondition.
            return DeviceConditionDelegate(
                source = parcel.readParcelable<Parcelable>(DeviceConditionDelegate::class.java.classLoader) as StatefulSceneCondition,
                sceneBuilder = SceneBuilder.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DeviceConditionDelegate?> = arrayOfNulls(size)
    }
}
