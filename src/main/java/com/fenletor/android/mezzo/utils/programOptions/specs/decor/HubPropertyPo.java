/*
 * Decorates a spec so its value lives in a property of the current hub from HubManager. set first
 * forwards the raw string to the wrapped spec, then parses it with that spec's fromStr, applies it
 * through the setter and persists it with updateDb; get reads it back through the getter.
 */
package com.fenletor.android.mezzo.utils.programOptions.specs.decor;

import com.fenletor.android.mezzo.model.Mezzo;
import com.fenletor.android.mezzo.utils.HubManager;
import com.fenletor.android.mezzo.utils.programOptions.specs.IPoSpec;

import rx.functions.Action2;
import rx.functions.Func1;

public class HubPropertyPo<T> extends PoSpecDecorator<T> {

    Action2<Mezzo, T> setter;
    Func1<Mezzo, T> getter;

    public HubPropertyPo(IPoSpec<T> origin, Action2<Mezzo, T> setter, Func1<Mezzo, T> getter) {
        super(origin);
        this.setter = setter;
        this.getter = getter;
    }

    @Override
    public void set(String val) {
        // Runs before the hub lookup, so if no hub is set the wrapped spec has already received
        // the value when the exception is thrown.
        super.set(val);
        Mezzo mezzo = getHub();
        setter.call(mezzo, fromStr(val));
        mezzo.updateDb();
    }

    @Override
    public T get() {
        return getter.call(getHub());
    }

    /**
     * Looked up afresh on each call, and throws IllegalStateException when HubManager holds no
     * hub.
     */
    public Mezzo getHub() throws IllegalStateException {
        Mezzo hub = HubManager.INSTANCE.getHub();
        if (hub == null) {
            throw new IllegalStateException("Trying to get access to HUB when it's null");
        }
        return hub;
    }

}
