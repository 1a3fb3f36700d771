/*
 * Action model for a virtual switch command with a delay and a duration. Reading sceneAction
 * converts the stored delay and duration into their Mezzo forms, then picks on, off or toggle from
 * the delay's valueAfter field. A duration that cannot be converted, or an unknown valueAfter,
 * gives BrokenSceneAction instead of an exception.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.BrokenSceneAction
import com.fenletor.android.mezzo.scenes.element.CorrectResponse
import com.fenletor.android.mezzo.scenes.element.IncorrectResponse
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.VirtualSwitchDelayDurationActionData

class VirtualSwitchDelayDurationActionModel(
    override val data: VirtualSwitchDelayDurationActionData,
): TypeActionModel.ImmutableDevice(ActionType.VIRTUAL_SWITCH_DELAY_DURATION_ACTION), DataAction {

    override val sceneAction: SceneAction get()
    {
        return with(data) {

            // This local shadows data.delay with its converted form, which is why the raw delay is
            // reached below through data.delay.
            val delay = delay.toMezzoDelay()

            // The duration conversion can fail. IncorrectResponse stops here, so valueAfter is
            // checked only once the duration is valid.
            when(val optionalDuration = duration.toVirtualSwitchDuration()) {
                IncorrectResponse -> BrokenSceneAction
                is CorrectResponse -> {
                    val duration = optionalDuration.value
                    // the state after the switch is taken from the delay settings
                    when(data.delay.valueAfter) {
                        // The codes match VirtualSwitchActionModel: 1 is on, 0 is off and 2 is
                        // toggle. For example, a valueAfter of 3 gives BrokenSceneAction.
                        1 -> VirtualSwitchSceneAction.On(
                            number = number,
                            delay = delay,
                            duration = duration
                        )
                        0 -> VirtualSwitchSceneAction.Off(
                            number = number,
                            delay = delay,
                            duration = duration
                        )
                        2 -> VirtualSwitchSceneAction.Toggle(
                            number = number,
                            delay = delay,
                            duration = duration
                        )
                        else -> BrokenSceneAction
                    }
                }
            }
        }
    }

}
