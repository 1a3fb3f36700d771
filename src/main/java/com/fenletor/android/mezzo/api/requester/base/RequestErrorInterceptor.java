package com.fenletor.android.mezzo.api.requester.base;

import com.fenletor.android.mezzo.api.exception.CommandFailedException;

/**
 * For general errors during requests execution.
 */
class RequestErrorInterceptor {

    /**
     * Returns the same instance, only overwriting its message for the offline-hub code.
     */
    CommandFailedException intercept(CommandFailedException err) {

        if (err.errorCode == -46) { // error code reported for an offline hub
            err.setMessage("Hub is offline!");
        }

        return err;
    }

}
