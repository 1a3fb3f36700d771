/*
 * Wraps a Mezzo lights level and a duration as a scene action, and rebuilds the right level
 * subclass from stored duration data. Each subclass pairs its fixed DurationValue with the given
 * duration in data, and derives its scene action from that data.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoLightsSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionDurationValue
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.action.data.DurationValue
import com.fenletor.android.mezzo.scenes.element.data.DurationActionData

/**
 * The private constructor allows only the four nested subclasses, and the ImmutableDevice base
 * gives all of them the action type MEZZO_LIGHTS.
 */
sealed class MezzoLightsActionModel private constructor() :
    TypeActionModel.ImmutableDevice(ActionType.MEZZO_LIGHTS), DataAction {

    class Off(duration: ActionDurationValue): MezzoLightsActionModel() {
        /**
         * Built once at construction from this subclass's fixed level; fromData picks the subclass
         * by this value, so constants and branches must stay matched.
         */
        override val data: DurationActionData = DurationActionData(
            DurationValue.OFF, duration
        )
        /**
         * A getter, so each read builds a new scene action from data.duration instead of caching
         * one.
         */
        override val sceneAction: MezzoLightsSceneAction.Off
            get() = MezzoLightsSceneAction.Off(data.duration.toMezzoModel())
    }

    class OnLow(duration: ActionDurationValue): MezzoLightsActionModel() {
        override val data: DurationActionData = DurationActionData(
            DurationValue.ON_LOW, duration
        )
        override val sceneAction: MezzoLightsSceneAction.OnLow
            get() = MezzoLightsSceneAction.OnLow(data.duration.toMezzoModel())
    }

    class OnMedium(duration: ActionDurationValue): MezzoLightsActionModel() {
        override val data: DurationActionData = DurationActionData(
            DurationValue.ON_MEDIUM, duration
        )
        override val sceneAction: MezzoLightsSceneAction.OnMedium
            get() = MezzoLightsSceneAction.OnMedium(data.duration.toMezzoModel())
    }

    class OnHigh(duration: ActionDurationValue): MezzoLightsActionModel() {
        override val data: DurationActionData = DurationActionData(
            DurationValue.ON_HIGH, duration
        )
        override val sceneAction: MezzoLightsSceneAction.OnHigh
            get() = MezzoLightsSceneAction.OnHigh(data.duration.toMezzoModel())
    }

    companion object {
        /**
         * The when has no else branch, so it compiles only while these four branches cover every
         * DurationValue. Example: ON_MEDIUM with duration d gives OnMedium(d), whose data again
         * holds ON_MEDIUM and d.
         */
        fun fromData(data: DurationActionData): MezzoLightsActionModel {
            return with(data){
                when (value) {
                    DurationValue.OFF -> Off(duration)
                    DurationValue.ON_LOW -> OnLow(duration)
                    DurationValue.ON_MEDIUM -> OnMedium(duration)
                    DurationValue.ON_HIGH -> OnHigh(duration)
                }
            }
        }
    }
}
