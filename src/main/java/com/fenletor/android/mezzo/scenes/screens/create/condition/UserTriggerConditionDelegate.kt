/*
 * Builds a user-triggered scene condition from an operand and shows it as a button whose header
 * and preview text come from that condition. Clicking the button either opens condition-type
 * selection again or goes back one screen, depending on the scene builder's current condition
 * flow. The delegate is Parcelable so it can travel as a navigation argument. It writes the
 * operand name and then the scene builder, and the CREATOR reads them back in that same order.
 */
package com.fenletor.android.mezzo.scenes.screens.create.condition

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.databinding.UserTriggerConditionDelegateBinding
import com.fenletor.android.mezzo.scenes.getAllConditionTypes
import com.fenletor.android.mezzo.scenes.element.UserTriggerSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.ChangeConditionFlow
import com.fenletor.android.mezzo.scenes.model.SceneBuilder

class UserTriggerConditionDelegate(
    private val operand: Operand,
    override val sceneBuilder: SceneBuilder
) : IConditionDelegate {

    /**
     * A new condition object is built from the operand on every access, so each use below builds
     * its own instance.
     */
    override val condition: UserTriggerSceneCondition
        get() = UserTriggerSceneCondition(operand)

    override fun insertNestedView(
        fragment: Fragment,
        inflater: LayoutInflater,
        parent: ConstraintLayout
    ) {
        val context = fragment.requireContext()
        val controller = fragment.findNavController()
        // Inside the `with` block `this` is the binding, so the delegate is captured here to reach
        // its scene builder from the click listener.
        val delegate = this
        with(UserTriggerConditionDelegateBinding.inflate(inflater, parent)) {
            conditionButton.headerTextView.text = context.getString(condition.operand.whenStringRes)
            conditionButton.contentTextView.text = condition.getPreview(context)
            // When changing an existing condition go back to type selection, otherwise just return
            conditionButton.setOnClickListener {
                // The flow is read when the click happens, not when the view is built, so a flow
                // change made after inflation is still honoured.
                when (val conditionFlow = delegate.sceneBuilder.conditionFlow) {
                    is ChangeConditionFlow -> controller.navigate(
                        ConditionFragmentDirections.toConditionType(
                            conditionFlow.conditionToChange.operand,
                            getAllConditionTypes(),
                            delegate.sceneBuilder
                        )
                    )
                    else -> controller.popBackStack()
                }
            }
        }
    }

    /**
     * Returning 0 declares that no special objects such as file descriptors are written into the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (operand name, then builder) must match the read order in
     * createFromParcel, or the builder would be read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        sceneBuilder.writeToParcel(dest, flags)

    }

    companion object CREATOR : Parcelable.Creator<UserTriggerConditionDelegate> {
        override fun createFromParcel(parcel: Parcel): UserTriggerConditionDelegate {
            // readString()!! throws if no string was written, and Operand.valueOf throws if the
            // name matches no Operand constant.
            return UserTriggerConditionDelegate(
                Operand.valueOf(parcel.readString()!!),
                SceneBuilder.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserTriggerConditionDelegate?> {
            return arrayOfNulls(size)
        }
    }

}
