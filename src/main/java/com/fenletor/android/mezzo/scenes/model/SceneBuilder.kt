/*
 * Holds the editable state of a scene being created or edited, turns it into a NewScene once
 * complete, and carries itself across Android parcels. Copy-style helpers return new condition or
 * action lists with one element swapped in place, leaving the builder unchanged. toScene requires
 * a name and both lists non-empty and free of broken elements before mapping each element to its
 * model. writeToParcel and Creator must write and read fields in exactly the same order.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.BrokenSceneAction
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class SceneBuilder(
    val isEditing: Boolean,
    val number: Int? = null,
    val name: String? = null,
    val isActive: Boolean = true,
    val conditions: List<SceneCondition> = emptyList(),
    val actions: List<SceneAction> = emptyList(),
    val conditionFlow: ConditionFlow = DefaultConditionFlow,
    val actionFlow: ActionFlow = DefaultActionFlow,
    val isNeededToShowCancelPopup: Boolean = true,
    val position: Int = -1
) : Parcelable {

    /**
     * True only while both flows are still their default objects.
     */
    val isCancelShown: Boolean get() = (conditionFlow is DefaultConditionFlow
            && actionFlow is DefaultActionFlow)

    /**
     * A null number becomes -1 in the built scene. Each check throws IllegalStateException, so
     * callers must first ensure a name, at least one condition and one action, and no broken
     * element.
     */
    fun toScene(mezzoId: Int): NewScene {
        val sceneNumber = number ?: -1
        val sceneName = checkNotNull(name)
        check(conditions.isNotEmpty() && actions.isNotEmpty()) {
            "Cannot build a scene without conditions or actions"
        }
        check(conditions.filterIsInstance<BrokenSceneCondition>().isEmpty()) {
            "Cannot create a scene with a broken condition"
        }
        check(actions.filterIsInstance<BrokenSceneAction>().isEmpty()) {
            "Cannot create a scene with a broken action"
        }
        val conditionModels = conditions.map { it.model }
        val actionModels = actions.map { it.model }
        // The third argument is always true here. User triggerability is derived from the
        // condition models rather than stored in the builder.
        return NewScene(
            mezzoId,
            sceneNumber,
            true,
            isActive,
            sceneName,
            conditionModels,
            actionModels,
            NewScene.isUserTriggerable(conditionModels),
            position,
            null
        )
    }

    /**
     * Builds a copy of the condition with the new operand and swaps it into the list at the old
     * condition's position.
     */
    fun getChangedConditions(condition: SceneCondition, operand: Operand)
            : List<SceneCondition> {
        condition.changeOperandTo(operand).let { newCondition ->
            return getChangedConditions(condition, newCondition)
        }
    }

    fun getChangedConditions(old: SceneCondition, new: SceneCondition)
            : List<SceneCondition> {
        return getChangedElements(old, new, conditions)
    }

    fun getChangedActions(old: SceneAction, new: SceneAction): List<SceneAction> {
        return getChangedElements(old, new, actions)
    }

    class Creator : Parcelable.Creator<SceneBuilder> {
        override fun createFromParcel(parcel: Parcel): SceneBuilder {
            // The number was written as a presence flag followed by the value only when present,
            // so a 0 flag reads nothing more.
            return SceneBuilder(
                isEditing = parcel.readInt() != 0,
                number = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                isActive = parcel.readInt() != 0,
                conditions = parcel.readInt().let { count ->
                    ArrayList<SceneCondition>(count).apply {
                        // Conditions and actions were written as a count followed by that many
                        // parcelables, and are read back with this class's loader.
                        repeat(count) {
                            add(parcel.readParcelable(SceneBuilder::class.java.classLoader))
                        }
                    }
                },
                actions = parcel.readInt().let { count ->
                    ArrayList<SceneAction>(count).apply {
                        repeat(count) {
                            add(parcel.readParcelable(SceneBuilder::class.java.classLoader))
                        }
                    }
                },
                conditionFlow = parcel.readParcelable(SceneBuilder::class.java.classLoader),
                actionFlow = parcel.readParcelable(SceneBuilder::class.java.classLoader),
                isNeededToShowCancelPopup = parcel.readInt() != 0,
                position = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SceneBuilder?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SceneBuilder> = Creator()

        /**
         * Replaces the first element equal to element with newElement, keeping its index. Example:
         * [a, b, c] with b swapped for d gives a new list [a, d, c]. If element is absent, the
         * same list is returned unchanged.
         */
        fun <T> getChangedElements(
                element: T,
                newElement: T,
                list: List<T>
        ): List<T> {
            val index = list.indexOf(element)
            return if (index > -1) {
                list.toMutableList()
                        .apply {
                            removeAt(index)
                            add(index, newElement)
                        }
            } else {
                list
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (isEditing) 1 else 0)
        // Writes a flag of 1 then the value, or just 0 for null, so the reader can tell null apart
        // from any integer, including 0.
        number.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        writeString(name)
        writeInt(if (isActive) 1 else 0)
        writeInt(conditions.size)
        conditions.forEach {
            writeParcelable(it, flags)
        }
        writeInt(actions.size)
        actions.forEach {
            writeParcelable(it, flags)
        }
        writeParcelable(conditionFlow, flags)
        writeParcelable(actionFlow, flags)
        writeInt(if (isNeededToShowCancelPopup) 1 else 0)
        writeInt(position)
    }
}
