package com.fenletor.android.mezzo.utils.bundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Key name under which the annotated field is deserialized
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DeserializedName {
    // Retained at runtime so the key can be read by reflection.
    String value();
}
