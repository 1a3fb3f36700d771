package com.fenletor.android.mezzo.model

/**
 * Enum representing current location status of user: undefined, inside or outside.
 */
enum class UserLocationStatus {
    /**
     * UNDEFINED means the user is known to be neither inside nor outside.
     */
    UNDEFINED, INSIDE, OUTSIDE
}
