/*
 * Lists central-scene key-press attributes, each tied to a unique integer code. The codes are
 * top-level constants declared below the enum, so a value can be found from its code.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

enum class CentralSceneAttribute(override val uniqueCode: Int): UniqueCodeEnum {
    KEY_PRESSED_ONE_TIME(CENTRAL_SCENE_ATTRIBUTE_ONE_TIME_CODE),
    KEY_PRESSED_TWO_TIMES(CENTRAL_SCENE_ATTRIBUTE_TWO_TIMES_CODE),
}

const val CENTRAL_SCENE_ATTRIBUTE_ONE_TIME_CODE = 0x0
const val CENTRAL_SCENE_ATTRIBUTE_TWO_TIMES_CODE = 0x3
