/*
 * Scene entity that carries an integer number and can be parceled.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcelable

interface NumberedSceneEntity : Parcelable {

    val number: Int
}
