/*
 * Shows the values an action can take after its duration ends, one option button per entry in
 * values. A tap builds a copy of the action with the chosen value stored in its duration. The copy
 * is wrapped in the DurationActionWrap subclass for its device family and handed to
 * moveToDurationAdjusting. The row position links two arrays: values supplies each label, and
 * action.durationValues at the same index supplies the stored value, so both must list the same
 * values in the same order. The callback is a nullable var that can be set or cleared after
 * construction; while it is null, taps build the wrap but it goes nowhere.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.scenes.element.BinarySwitchDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.BinarySwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.DoorLockDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.DoorLockSceneAction
import com.fenletor.android.mezzo.scenes.element.DurationActionWrap
import com.fenletor.android.mezzo.scenes.element.EnumDurationAction
import com.fenletor.android.mezzo.scenes.element.MezzoLightsSceneAction
import com.fenletor.android.mezzo.scenes.element.ValueDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.action.data.IDurationValue
import com.fenletor.android.mezzo.scenes.ui.SceneOptionButton

class ValueAfterDurationAdapter(
    private val values: Array<IDurationValue>,
    private val action: EnumDurationAction,
    var moveToDurationAdjusting: ((DurationActionWrap) -> Unit)?
) : RecyclerView.Adapter<ValueAfterDurationAdapter.ViewHolder>() {

    /**
     * Rows are SceneOptionButton views created in code rather than inflated, and each button is
     * its holder's item view.
     */
    inner class ViewHolder(val button: SceneOptionButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val button = SceneOptionButton(parent.context)
        return ViewHolder(button)
    }

    /**
     * Each bind replaces the click listener, so a recycled button acts only on the row it
     * currently shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.button) {
            // The label's stringRes is resolved with the button's own context.
            titleTextView.text = context.getString(values[position].stringRes)
            // Binary switch, door lock and virtual switch actions update their duration property
            // and get their own wrap types. Every MezzoLights action updates storedDuration and
            // goes into ValueDurationActionWrap.
            setOnClickListener {
                // This when is an expression, so it must cover every EnumDurationAction type. The
                // smart casts work because action is a read-only property. If the action has no
                // duration, ?.copy yields null, so the copy carries a null duration and the chosen
                // value is dropped. The MezzoLights branches pass storedDuration positionally, so
                // it fills the first constructor parameter of copy. The position used is the one
                // captured at bind time.
                val wrap: DurationActionWrap = when (action) {
                    is BinarySwitchSceneAction.On -> BinarySwitchDurationActionWrap(
                        action.copy(
                            duration = action.duration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is BinarySwitchSceneAction.Off -> BinarySwitchDurationActionWrap(
                        action.copy(
                            duration = action.duration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is DoorLockSceneAction.Lock -> DoorLockDurationActionWrap(
                        action.copy(
                            duration = action.duration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is DoorLockSceneAction.Unlock -> DoorLockDurationActionWrap(
                        action.copy(
                            duration = action.duration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is MezzoLightsSceneAction.Off -> ValueDurationActionWrap(
                        action.copy(
                            action.storedDuration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is MezzoLightsSceneAction.OnLow -> ValueDurationActionWrap(
                        action.copy(
                            action.storedDuration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is MezzoLightsSceneAction.OnMedium -> ValueDurationActionWrap(
                        action.copy(
                            action.storedDuration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is MezzoLightsSceneAction.OnHigh -> ValueDurationActionWrap(
                        action.copy(
                            action.storedDuration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is VirtualSwitchSceneAction.Off -> VirtualSwitchDurationActionWrap(
                        action.copy(
                            duration = action.duration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is VirtualSwitchSceneAction.On -> VirtualSwitchDurationActionWrap(
                        action.copy(
                            duration = action.duration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                    is VirtualSwitchSceneAction.Toggle -> VirtualSwitchDurationActionWrap(
                        action.copy(
                            duration = action.duration?.copy(
                                valueAfter = action.durationValues[position]
                            )
                        )
                    )
                }
                // The wrap is passed on only if a callback is set; the adapter keeps no record of
                // the choice.
                moveToDurationAdjusting?.invoke(wrap)
            }
        }
    }

    /**
     * The row count comes from values, but a tap indexes action.durationValues with the same
     * position, so that array must hold at least values.size entries.
     */
    override fun getItemCount(): Int = values.size
}
