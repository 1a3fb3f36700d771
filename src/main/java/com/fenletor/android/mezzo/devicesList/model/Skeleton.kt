package com.fenletor.android.mezzo.devicesList.model

/**
 * Model represents virtual place to show all devices which do not have own place according own network
 * @see DeviceState
 */
data class Skeleton(override val modelId: Long) : DeviceState {
    /**
     * Getters rather than constructor fields, so equality and copy depend only on modelId.
     */
    override val name: String get() = String()
    override val icon: Int get() = 0 // icon will not be shown for these device
}
