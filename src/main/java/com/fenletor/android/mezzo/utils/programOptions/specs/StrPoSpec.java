/*
 * String options need no conversion, so both directions return the value unchanged.
 */
package com.fenletor.android.mezzo.utils.programOptions.specs;

public class StrPoSpec extends BasePoSpec<String> {

    public StrPoSpec(int poId, int tag) {
        super(poId, tag);
    }

    @Override
    public String fromStr(String val) {
        return val;
    }

    @Override
    public String toStr(String val) {
        return val;
    }

}
