package com.fenletor.android.mezzo.mvp.model.perimeter.dto

/**
 * Status of arming perimeter process
 */
sealed class ArmPerimeterEventDto {

    /**
     * Counts down from the arm delay minus one to 0.
     */
    class CountDown(
        val secondsRemains: Int
    ) : ArmPerimeterEventDto()

    /**
     * Countdown finished, arm command is being sent
     */
    object Arming : ArmPerimeterEventDto()

    /**
     * Emitted only after the arm request completes.
     */
    object Armed : ArmPerimeterEventDto()
}
