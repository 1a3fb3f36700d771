package com.fenletor.android.mezzo.scenes.element

/**
 * Action will be execute in case of incorrect or failed actions.
 */
object IncorrectResponse : OptionalResponse<Nothing>
