package com.fenletor.android.mezzo.api;

/**
 * Contains common error code that may be returned by all the methods of Mezzo API
 */
public interface ICommonError {

    /**
     * Returns common error code that may be returned by all the methods of Mezzo API
     *
     * @return Common error code
     */
    int getEventCode();
}
