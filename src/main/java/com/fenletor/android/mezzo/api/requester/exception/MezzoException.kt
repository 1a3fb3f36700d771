package com.fenletor.android.mezzo.api.requester.exception

/**
 * This exception contains a [message] description of the occured error and a [errorCode] - a special
 * code of some valid errors, that can occur while making some requests. Also it contains the original exception as a [cause].
 */
data class MezzoException(
     val errorCode: Int,
     override val message: String? = null,
     override val cause: Throwable? = null) : RuntimeException(message, cause) {
    /**
     * Known values for errorCode. They are all negative, so callers can tell them apart from zero
     * or positive codes.
     */
    companion object {
        /**
         * Too many scenes error code
         */
         const val TOO_MANY_SCENES_CODE = -3004

        const val SCENE_MAX_SIZE_EXCEEDED_CODE = -3015

        const val SCENE_TOO_MANY_CONDITIONS_OR_ACTIONS = -3002
    }
}
