/*
 * Sealed union of numbered and named parcelable entities, with implementers confined to this
 * module and package.
 */
package com.fenletor.android.mezzo.scenes.devices

sealed interface RealSceneEntity : NumberedSceneEntity, NamedSceneEntity
