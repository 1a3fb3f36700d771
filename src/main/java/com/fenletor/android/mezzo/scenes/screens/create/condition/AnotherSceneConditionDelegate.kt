/*
 * Shows a scene condition that refers to another scene as a button inside a parent layout, and
 * lets the whole delegate travel as a Parcelable. The header text comes from the operand's string
 * resource and the body from the condition's own description. On a tap, the builder's current
 * condition flow decides what happens. When an existing condition is being changed, the
 * condition-type screen opens with that condition's operand, every condition type and the builder.
 * Otherwise the screen simply goes back. Parceling writes the condition and then the builder, and
 * reading expects the same order.
 */
package com.fenletor.android.mezzo.scenes.screens.create.condition

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.fenletor.android.mezzo.databinding.AnotherSceneDelegateBinding
import com.fenletor.android.mezzo.scenes.getAllConditionTypes
import com.fenletor.android.mezzo.scenes.element.AnotherSceneCondition
import com.fenletor.android.mezzo.scenes.model.ChangeConditionFlow
import com.fenletor.android.mezzo.scenes.model.SceneBuilder

class AnotherSceneConditionDelegate(
    override val condition: AnotherSceneCondition,
    override val sceneBuilder: SceneBuilder
) : IConditionDelegate {

    override fun insertNestedView(
        fragment: Fragment,
        inflater: LayoutInflater,
        parent: ConstraintLayout
    ) {

        val context = fragment.requireContext()
        val navController = fragment.findNavController()
        val binding = AnotherSceneDelegateBinding.inflate(inflater, parent)
        binding.conditionButton.headerTextView.setText(context.getString(condition.operand.whenMyStringRes))
        binding.conditionButton.contentTextView.setText(condition.getDescription(context))
        binding.conditionButton.setOnClickListener {
            // The flow is read on each tap, not at inflation, so changes made to the builder after
            // setup are seen.
            val currentFlow = sceneBuilder.conditionFlow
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
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the condition first and then the builder. createFromParcel reads them in this order,
     * so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        condition.writeToParcel(parcel, flags)
        sceneBuilder.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AnotherSceneConditionDelegate> {
        override fun createFromParcel(parcel: Parcel): AnotherSceneConditionDelegate {
            return AnotherSceneConditionDelegate(
                condition = AnotherSceneCondition.CREATOR.createFromParcel(parcel),
                sceneBuilder = SceneBuilder.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AnotherSceneConditionDelegate?> {
            return arrayOfNulls(size)
        }
    }
}
