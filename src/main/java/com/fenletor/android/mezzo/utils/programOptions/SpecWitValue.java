/*
 * Decorates an option spec with a title resource and a value fixed at construction. getTitle
 * resolves the resource through MezzoApplicationKt.getStringBy, and getValueFormat formats the
 * stored value with the inherited toStr.
 */
package com.fenletor.android.mezzo.utils.programOptions;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.utils.programOptions.specs.IPoSpec;
import com.fenletor.android.mezzo.utils.programOptions.specs.decor.PoSpecDecorator;

public class SpecWitValue<T> extends PoSpecDecorator<T> {
    private int title;
    private T value;

    public SpecWitValue(IPoSpec<T> spec, int title, T value) {
        super(spec);
        this.title = title;
        this.value = value;
    }

    public int getTitleRes() {
        return title;
    }

    public String getTitle(){
        return MezzoApplicationKt.getStringBy(title);
    }

    public String getValueFormat() {
        return toStr(getValue());
    }

    public T getValue() {
        return value;
    }


}
