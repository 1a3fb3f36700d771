/*
 * Maps between the integer codes carried in ValueActionData and a fixed set of singleton chime
 * action models, each of which exposes its matching MezzoChimeSceneAction. Reading goes through
 * fromData, which picks the singleton whose constant equals the incoming value, or returns
 * BrokenActionModel when none does. Writing works the other way: each object is built with the
 * same constant that selects it in fromData, so the code it carries leads back to that object.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoChimeSceneAction
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.ValueActionData

sealed class MezzoChimesActionModel constructor(
    override val data: ValueActionData
) : TypeActionModel.ImmutableDevice(ActionType.MEZZO_CHIMES), DataAction {

    /**
     * Codes are matched only by exact equality. 67 to 71 and 80 to 86 are listed, so any value
     * from 72 to 79, below 67 or above 86 falls through to BrokenActionModel.
     */
    companion object {

        private const val DOORBELL = 67
        private const val DOORBELL2 = 68
        private const val CHIME = 69
        private const val LONG_BEEP = 70

        private const val SHORT_BEEP = 71

        private const val CHIME2 = 80
        private const val CHIME3 = 81
        private const val CHIME4 = 82
        private const val KNOCK = 83
        private const val NOTIFICATION = 84
        private const val SIREN_SHORT = 85
        private const val SIREN_LONG = 86

        /**
         * Returns the shared object rather than a new instance, so callers can compare results by
         * identity. For example, a value of 70 yields LongBeep and 75 yields BrokenActionModel.
         * The return type is the wider ActionModel because of that fallback.
         */
        fun fromData(data: ValueActionData): ActionModel {
            return when (data.value) {
                DOORBELL -> MezzoChimesActionModel.DoorbellOne
                DOORBELL2 -> MezzoChimesActionModel.DoorbellTwo
                CHIME -> MezzoChimesActionModel.Chime

                LONG_BEEP -> MezzoChimesActionModel.LongBeep
                SHORT_BEEP -> MezzoChimesActionModel.ShortBeep

                CHIME2 -> MezzoChimesActionModel.ChimeTwo
                CHIME3 -> MezzoChimesActionModel.ChimeThree
                CHIME4 -> MezzoChimesActionModel.ChimeFour
                KNOCK -> MezzoChimesActionModel.Knock
                NOTIFICATION -> MezzoChimesActionModel.Notification
                // The two siren codes appear here in reverse order, which has no effect because
                // every constant is distinct.
                SIREN_LONG -> MezzoChimesActionModel.SirenLong
                SIREN_SHORT -> MezzoChimesActionModel.SirenShort
                else -> BrokenActionModel
            }
        }
    }

    /**
     * Each object's sceneAction is a getter, so it is read from MezzoChimeSceneAction on every
     * access rather than stored. Adding a chime needs a constant, a branch in fromData and an
     * object like this one.
     */
    object DoorbellOne : MezzoChimesActionModel(ValueActionData(DOORBELL)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeDoorbellOneSceneAction
    }

    object DoorbellTwo : MezzoChimesActionModel(ValueActionData(DOORBELL2)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeDoorbellTwoSceneAction
    }

    object Chime : MezzoChimesActionModel(ValueActionData(CHIME)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeChimeSceneAction
    }

    object LongBeep : MezzoChimesActionModel(ValueActionData(LONG_BEEP)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeLongBeepSceneAction
    }

    object ShortBeep : MezzoChimesActionModel(ValueActionData(SHORT_BEEP)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeShortBeepSceneAction
    }


    object ChimeTwo : MezzoChimesActionModel(ValueActionData(CHIME2)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeChimeTwoSceneAction
    }

    object ChimeThree : MezzoChimesActionModel(ValueActionData(CHIME3)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeChimeThreeSceneAction
    }

    object ChimeFour : MezzoChimesActionModel(ValueActionData(CHIME4)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeChimeFourSceneAction
    }

    object Knock : MezzoChimesActionModel(ValueActionData(KNOCK)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeKnockSceneAction
    }

    object Notification : MezzoChimesActionModel(ValueActionData(NOTIFICATION)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeNotificationSceneAction
    }

    object SirenShort : MezzoChimesActionModel(ValueActionData(SIREN_SHORT)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeSirenShortSceneAction
    }

    object SirenLong : MezzoChimesActionModel(ValueActionData(SIREN_LONG)) {
        override val sceneAction: SceneAction
            get() = MezzoChimeSceneAction.MezzoChimeSirenLongSceneAction
    }

}
