package com.fenletor.android.mezzo.scenes.devices

/**
 * The device extension which is decorated with an icon.
 */
interface IconDevice : SceneDevice {

    /**
     * Gets icon.
     *
     * @return the icon
     */
    val icon: Int

}
