/*
 * Rewrites the incoming string with a filter function before passing it on to the wrapped spec's
 * set.
 */
package com.fenletor.android.mezzo.utils.programOptions.specs.decor;

import com.fenletor.android.mezzo.utils.programOptions.specs.IPoSpec;

import rx.functions.Func1;

public class SetFilterPo<T> extends PoSpecDecorator<T> {

    private Func1<String, String> filter;

    public SetFilterPo(IPoSpec<T> origin, Func1<String, String> filter) {
        super(origin);
        this.filter = filter;
    }

    @Override
    public void set(String val) {
        // Only set is filtered; fromStr, get and the other calls reach the origin untouched.
        super.set(filter.call(val));
    }


}
