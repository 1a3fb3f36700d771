package com.fenletor.android.mezzo.scenes.element

/**
 * Scene state which holds nested options.
 */
sealed class OptionAction: SceneDeviceState {
    /**
     * Because the class is sealed, subclasses must be declared in this package and module.
     */
    abstract val innerOptions: List<SceneDeviceState>
}
