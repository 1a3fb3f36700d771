/*
 * Contract for a typed option: its id and tag, conversion between T and string, and setting or
 * reading its value.
 */
package com.fenletor.android.mezzo.utils.programOptions.specs;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public interface IPoSpec<T> {

    int getPoId();
    int getTag();
    T fromStr(String val);
    String toStr(T val);
    void set(String val);
    BehaviorSubject<T> getSubject();
    T get();

}
