/*
 * Lists the three kinds of timer that a SceneTimer can carry.
 */
package com.fenletor.android.mezzo.scenes.devices.timers

enum class SceneTimerType {
    ONE_SHOT, REPEATING, RETRIGGERING
}
