/*
 * Sealed marker interface for action models, so its implementations must be declared in this
 * module and package.
 */
package com.fenletor.android.mezzo.scenes.model

sealed interface ActionModel
