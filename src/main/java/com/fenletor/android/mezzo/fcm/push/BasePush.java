/*
 * Fields every push class here inherits: a code, optional text and a silent flag.
 */
package com.fenletor.android.mezzo.fcm.push;

import com.fenletor.android.mezzo.utils.bundle.Optional;

public class BasePush {

    public int code;

    @Optional
    public String text;

    public boolean silent;

}
