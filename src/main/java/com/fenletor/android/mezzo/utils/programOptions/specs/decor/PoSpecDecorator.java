/*
 * Base for decorators: every interface method is forwarded unchanged to the wrapped spec, so a
 * subclass overrides only the calls it changes. Decorators can therefore be stacked, for example a
 * SetFilterPo wrapping a HubPropertyPo wrapping an IntPoSpec, with set passing through each layer
 * in order.
 */
package com.fenletor.android.mezzo.utils.programOptions.specs.decor;

import com.fenletor.android.mezzo.utils.programOptions.specs.IPoSpec;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public abstract class PoSpecDecorator<T> implements IPoSpec<T> {

    /**
     * Fixed at construction and not checked, so a null origin fails with NullPointerException on
     * the first forwarded call.
     */
    private IPoSpec<T> origin;

    public PoSpecDecorator(IPoSpec<T> origin) {
        this.origin = origin;
    }

    @Override
    public int getPoId() {
        return origin.getPoId();
    }

    @Override
    public int getTag() {
        return origin.getTag();
    }

    @Override
    public T fromStr(String val) {
        return origin.fromStr(val);
    }

    @Override
    public String toStr(T val) {
        return origin.toStr(val);
    }

    @Override
    public void set(String val) {
        origin.set(val);
    }

    @Override
    public BehaviorSubject<T> getSubject() {
        return origin.getSubject();
    }

    @Override
    public T get() {
        return origin.get();
    }

}
