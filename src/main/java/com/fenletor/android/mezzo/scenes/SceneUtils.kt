/*
 * Gives scene-editing fragments access to state held by their host SceneActivity, such as the
 * action bar, the cancel handler and the device, room, scene and timer lists. Each accessor goes
 * through the host activity, so the fragment must be attached to a SceneActivity. The device list
 * depends on the current hub type, and getAvailableConditionTypes uses the existing condition
 * chain to decide whether a user trigger may be offered.
 */
package com.fenletor.android.mezzo.scenes

import androidx.fragment.app.Fragment
import com.fenletor.android.mezzo.scenes.activity.SceneActivity
import com.fenletor.android.mezzo.scenes.devices.ActionDevice
import com.fenletor.android.mezzo.scenes.devices.MezzoDevice
import com.fenletor.android.mezzo.scenes.devices.MezzoLightsDevice
import com.fenletor.android.mezzo.scenes.devices.NessCentralDevice
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.UserTriggerSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.utils.HubManager

/**
 * requireActivity throws if the fragment is detached, and the cast throws ClassCastException under
 * any other activity.
 */
private fun Fragment.getSceneActivity() = requireActivity() as SceneActivity

var Fragment.actionBarState: ActionBarState
    get() = getSceneActivity().actionBarState
    set(value) {
        getSceneActivity().actionBarState = value
    }

/**
 * All seven condition types, in declaration order.
 */
fun getAllConditionTypes() = arrayOf(
    ConditionViewType.UserTrigger,
    ConditionViewType.Device,
    ConditionViewType.Geofence,
    ConditionViewType.AnotherScene,
    ConditionViewType.Time,
    ConditionViewType.Timers,
    ConditionViewType.VirtualSwitches
)

val Fragment.devices: List<SceneDevice>
    get() {
        val sceneActivity = getSceneActivity()

        return when {
            // A missing hub makes this null, and "== true" sends that case to the else branch with
            // MezzoDevice and MezzoLightsDevice.
            HubManager.hub?.type?.isNessCentralOrNessCentralGen2() == true ->
                listOf(NessCentralDevice) + sceneActivity.wirelessDevices
            else ->
                listOf(MezzoDevice, MezzoLightsDevice) + sceneActivity.zWaveDevices + sceneActivity.wirelessDevices
        }
    }

/**
 * ActionDevice entries are always kept, ZWaveSceneDevice entries only with at least one action
 * capability, and all other devices are dropped.
 */
val Fragment.actionDevices: List<SceneDevice>
    get() = devices.filter { device ->
        when (device) {
            is ActionDevice -> true
            is ZWaveSceneDevice -> device.capabilities.any { it.isActionCapability() }
            else -> false
        }
    }

val Fragment.rooms get() = getSceneActivity().rooms

val Fragment.groups get() = getSceneActivity().groups

val Fragment.scenes get() = getSceneActivity().scenes

val Fragment.geofences get() = getSceneActivity().geofences

val Fragment.users get() = getSceneActivity().users

val Fragment.timers get() = getSceneActivity().timers

val Fragment.usedRetriggeringTimerNumbers get() = getSceneActivity().usedRetriggeringTimerNumbers

val Fragment.virtualSwitchNumbers get() = getSceneActivity().virtualSwitchNumbers

val Fragment.onCancelClickedDefault get() = getSceneActivity().onCancelClickedDefault

val Fragment.onCancelClickedImmediateFinish get() = getSceneActivity().onCancelClickedImmediateFinish

var Fragment.onCancelClicked: () -> Boolean
    get() = getSceneActivity().onCancelClicked
    set(value) {
        getSceneActivity().onCancelClicked = value
    }

/**
 * A null callback calls the activity's no-argument overload instead of passing null through.
 */
fun Fragment.showCancelSceneFlowPopup(onPositive: (() -> Unit)? = null) {
    if (onPositive == null) {
        getSceneActivity().showCancelSceneFlowPopup()
    } else {
        getSceneActivity().showCancelSceneFlowPopup(onPositive)
    }
}

fun <F : Fragment> Fragment.findFragmentsByClass(klass: Class<F>): List<F> {
    val currentNavHostFragment = getSceneActivity().navHostFragment
    // Only fragments directly under the nav host's child manager are searched, not nested
    // children.
    return currentNavHostFragment.childFragmentManager.fragments.filterIsInstance(klass)
}

/**
 * Devices are always available; a user trigger is offered only when no existing
 * condition chain rules out another one for the given next operand.
 */
fun getAvailableConditionTypes(
    conditions: List<SceneCondition>,
    nextOperand: Operand
): Array<ConditionViewType> {
    val arrayList = arrayListOf<ConditionViewType>()
    arrayList.add(ConditionViewType.Device)

    // For each index, the suffix starting there is checked first, then the condition at that index
    // alone; either test can return Device only.
    for (i in conditions.indices) {
        conditions.subList(i, conditions.size).let { subList ->
            var containsUserTrigger = false
            var canBeNextUserTrigger = true

            for (condition in subList) {
                if (condition is UserTriggerSceneCondition && !containsUserTrigger) {
                    containsUserTrigger = true
                }

                // An OR anywhere in the suffix blocks the early return below.
                if (condition.operand === Operand.OR) {
                    canBeNextUserTrigger = false
                    break
                }
            }

            // Example: [UserTrigger FIRST, Device AND] with next AND: the suffix from 0 holds a
            // trigger and no OR, so only Device is returned.
            if (containsUserTrigger
                && canBeNextUserTrigger
                && nextOperand === Operand.AND
            ) {
                return arrayList.toTypedArray()
            }
        }

        conditions[i].let { condition ->
            val nextIsOr = condition is UserTriggerSceneCondition && (
                condition.operand === Operand.OR || condition.operand === Operand.FIRST
            )

            val isNextAfterThisAnd = when {
                i + 1 >= conditions.size -> false
                conditions[i + 1].operand === Operand.AND -> true
                else -> false
            }

            // Example: [UserTrigger FIRST] with next OR: the FIRST trigger has nothing after it,
            // so only Device is returned.
            if (nextIsOr && !isNextAfterThisAnd && nextOperand === Operand.OR) return arrayList.toTypedArray()
        }
    }

    // Reached when no check returned early, including for an empty list, giving [Device,
    // UserTrigger].
    arrayList.add(ConditionViewType.UserTrigger)

    return arrayList.toTypedArray()
}

/**
 * Call form of the actionBarState setter used by the scene screens.
 */
@JvmName("setActionBarStateOf")
fun Fragment.setActionBarState(state: ActionBarState) {
    // JvmName stops this function clashing with the property setter, which compiles to the same
    // static setActionBarState(Fragment, ActionBarState) signature.
    actionBarState = state
}
