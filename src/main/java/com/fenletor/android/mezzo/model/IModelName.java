/*
 * Contract for models that supply a name string through getNameForReplacement.
 */
package com.fenletor.android.mezzo.model;

public interface IModelName {

    String getNameForReplacement();
}
