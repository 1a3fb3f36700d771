/*
 * Base for option specs that stores the option id and tag and gives defaults for the rest of the
 * interface.
 */
package com.fenletor.android.mezzo.utils.programOptions.specs;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public abstract class BasePoSpec<T> implements IPoSpec<T> {


    private int poId;
    private int tag;

    BasePoSpec(int poId, int tag) {
        this.poId = poId;
        this.tag = tag;
    }

    @Override
    public int getPoId() {
        return poId;
    }

    @Override
    public int getTag() {
        return tag;
    }

    /**
     * Discards the value; a decorator that forwards set to a spec built on this class reaches this
     * no-op.
     */
    @Override
    public void set(String val) {

    }

    /**
     * Subclasses here keep both defaults, so reading a value only works through a decorator that
     * overrides get.
     */
    public BehaviorSubject<T> getSubject() {
        throw new UnsupportedOperationException("Unable by default");
    }

    @Override
    public T get() {
        throw new UnsupportedOperationException("Unable by default");
    }
}
