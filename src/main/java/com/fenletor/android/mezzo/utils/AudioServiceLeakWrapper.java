/*
 * Wraps a context so that requests for the audio service are answered by the application context,
 * while every other service name goes to the wrapped context as usual. preventLeakOf is the
 * factory for it.
 */
package com.fenletor.android.mezzo.utils;

import android.content.Context;
import android.content.ContextWrapper;

public class AudioServiceLeakWrapper extends ContextWrapper {

    public static ContextWrapper preventLeakOf(Context context) {
        return new AudioServiceLeakWrapper(context);
    }

    AudioServiceLeakWrapper(Context base) {
        super(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }

}
