/*
 * Parcelable singleton implementing SceneFlow for the action step, with no state of its own.
 */
package com.fenletor.android.mezzo.scenes.model

import kotlinx.parcelize.Parcelize

@Parcelize
object ActionSceneFlow: SceneFlow
