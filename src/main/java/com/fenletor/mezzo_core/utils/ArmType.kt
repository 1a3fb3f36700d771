package com.fenletor.mezzo_core.utils

/**
 * Commands of the arm call, with the code the hub takes.
 */
enum class ArmType(val code: Int) {
    ARM(0),
    DISARM(1),
    HOME(2),
    PANIC(3),
    MEDICAL(4),
    DURESS(5),
    FIRE(6),
    BELL(7)
}
