/*
 * Keeps the scene action whose duration is being edited and sends that duration to the view.
 * Setting args takes the action from the scene element. The sceneAction setter gives a matching
 * empty duration to an action that has none, then renders it. Writing duration changes the time on
 * the action's stored duration and passes the result back through the sceneAction setter, so each
 * edit is rendered again. Set args or sceneAction before using duration, renderDuration or
 * showDurationDialog, because their getters throw until then.
 */
package com.fenletor.android.mezzo.scenes.screens.adjust.duration

import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.scenes.element.BinarySwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.ColorSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.DoorLockSceneAction
import com.fenletor.android.mezzo.scenes.element.DurationAction
import com.fenletor.android.mezzo.scenes.element.MezzoLightColourSceneAction
import com.fenletor.android.mezzo.scenes.element.MezzoLightsSceneAction
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.RoomGroupColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.ZWaveToggleSceneAction
import com.fenletor.android.mezzo.scenes.element.action.data.VirtualSwitchValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.BinarySwitchDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.DoorLockDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDurationValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoMultilevelDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.ToggleDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.VirtualSwitchDuration
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.mainThread

class AdjustDurationPresenter : BaseMvpPresenter<AdjustDurationView>() {

    /**
     * The getter throws IllegalStateException through checkNotNull until a value has been
     * assigned.
     */
    internal var args: AdjustDurationFragmentArgs
        get() = checkNotNull(_args)
        set(value) {
            _args = value
            // Because this assignment goes through the sceneAction setter, setting args alone
            // fills in a missing duration and renders the first value.
            sceneAction = value.sceneElement.action
        }

    private var _args: AdjustDurationFragmentArgs? = null

    // Fills in an empty duration for actions that have none yet
    internal var sceneAction: DurationAction<out MezzoDuration>
        get() = checkNotNull(_sceneAction)
        set(value) {
            // This when is an expression with no else branch, so the compiler requires these cases
            // to cover every DurationAction subtype. A new subtype needs a branch here and another
            // in the duration setter.
            _sceneAction = when (value) {

                is MezzoLightColourSceneAction -> {
                    // The light actions test storedDuration rather than duration before filling in
                    // an empty one.
                    if (value.storedDuration == null) {
                        // Whatever changeDuration returns is stored in _sceneAction in place of
                        // value.
                        value.changeDuration(MezzoActionDuration.empty)
                    } else {
                        value
                    }
                }

                is MezzoLightsSceneAction -> {
                    if (value.storedDuration == null) {
                        value.changeDuration(MezzoActionDurationValue.empty)
                    } else {
                        value
                    }
                }

                is RoomGroupColorControlSceneAction -> {
                    if (value.duration == null) {
                        // RoomGroupColorControlSceneAction and ColorSwitchSceneAction both start
                        // from MezzoActionColourDuration.empty.
                        value.changeDuration(MezzoActionColourDuration.empty)
                    } else {
                        value
                    }
                }

                is BinarySwitchSceneAction -> {
                    if (value.duration == null) {
                        value.changeDuration(BinarySwitchDuration.empty)
                    } else {
                        value
                    }
                }

                is ZWaveToggleSceneAction -> {
                    if (value.duration == null) {
                        value.changeDuration(ToggleDuration.empty)
                    } else {
                        value
                    }
                }

                is MultilevelSwitchSceneAction -> {
                    if (value.duration == null) {
                        value.changeDuration(MezzoMultilevelDuration.empty)
                    } else {
                        value
                    }
                }

                is ColorSwitchSceneAction -> {
                    if (value.duration == null) {
                        value.changeDuration(MezzoActionColourDuration.empty)
                    } else {
                        value
                    }
                }

                is DoorLockSceneAction -> {
                    if (value.duration == null) {
                        value.changeDuration(DoorLockDuration.empty)
                    } else {
                        value
                    }
                }

                is VirtualSwitchSceneAction -> {
                    // An action with no duration and value TOGGLE gets the TOGGLE empty duration.
                    // An action with no duration and any other value gets the OFF empty duration.
                    // An action that already has a duration is kept as it is.
                    val isShown = value.duration == null
                    val isToggle = value.value == VirtualSwitchValue.TOGGLE

                    when {
                        isShown && isToggle -> value.changeDuration(VirtualSwitchDuration.getEmpty(VirtualSwitchValue.TOGGLE))

                        isShown && !isToggle -> value.changeDuration(VirtualSwitchDuration.getEmpty(VirtualSwitchValue.OFF))

                        else -> value
                    }
                }
            }

            // This runs after every assignment, including the ones made by the duration setter, so
            // each edit reaches the view.
            renderDuration()
        }

    private var _sceneAction: DurationAction<out MezzoDuration>? = null

    /**
     * The getter reads sceneAction.duration with !!, so it throws NullPointerException if that
     * duration is null.
     */
    internal var duration: MezzoDuration
        get() = sceneAction.duration!!
        set(value) {
            // Every branch casts the new value to MezzoDelayDuration, so any other MezzoDuration
            // throws ClassCastException. Only its time is applied, through changeTime on the
            // current duration, which is storedDuration for the two light actions and duration for
            // the rest. The action that changeDuration returns goes back through the sceneAction
            // setter, which renders it.
            sceneAction = when (val action = sceneAction) {

                is MezzoLightColourSceneAction ->
                    action.changeDuration(
                        action.storedDuration!!.changeTime(value as MezzoDelayDuration))

                is MezzoLightsSceneAction ->
                    action.changeDuration(
                        action.storedDuration!!.changeTime(value as MezzoDelayDuration))

                is RoomGroupColorControlSceneAction ->
                    action.changeDuration(
                        action.duration!!.changeTime(value as MezzoDelayDuration))

                is BinarySwitchSceneAction ->
                    action.changeDuration(
                        action.duration!!.changeTime(value as MezzoDelayDuration))

                is ZWaveToggleSceneAction ->
                    action.changeDuration(
                        action.duration!!.changeTime(value as MezzoDelayDuration))

                is MultilevelSwitchSceneAction ->
                    action.changeDuration(
                        action.duration!!.changeTime(value as MezzoDelayDuration))

                is ColorSwitchSceneAction ->
                    action.changeDuration(
                        action.duration!!.changeTime(value as MezzoDelayDuration))

                is DoorLockSceneAction ->
                    action.changeDuration(
                        action.duration!!.changeTime(value as MezzoDelayDuration))

                is VirtualSwitchSceneAction ->
                    action.changeDuration(
                        action.duration!!.changeTime(value as MezzoDelayDuration))
            }
        }

    /**
     * The render call is wrapped in a completable and subscribed on mainThread. The error callback
     * given to autoSubscribe rethrows, so a failure in render is not swallowed. viewState?. skips
     * the call if there is no view state.
     */
    internal fun renderDuration() {
        completable {
            viewState?.render(duration)
        }.subscribeOn(mainThread).autoSubscribe { e -> throw e }
    }

    internal fun showDurationDialog() {
        // Converts the current duration with toTimeBundle, so this throws if args or sceneAction
        // has not been set.
        viewState?.showDurationDialog(duration.toTimeBundle())
    }
}
