package com.fenletor.android.mezzo.scenes.devices

/**
 * The interface device which has icon, name, room and group.
 */
sealed interface RealDevice : IconDevice, RealSceneEntity {

    /**
     * Group and room are plain integers, and no range is enforced here.
     */
    val groupNumber: Int
    val roomNumber: Int
}
