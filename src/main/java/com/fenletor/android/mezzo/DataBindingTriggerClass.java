/*
 * Declares an empty public class that has no declared fields or methods.
 */
package com.fenletor.android.mezzo;

public class DataBindingTriggerClass {
}
