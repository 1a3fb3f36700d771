/*
 * Converts integer options to and from decimal strings.
 */
package com.fenletor.android.mezzo.utils.programOptions.specs;

public class IntPoSpec extends BasePoSpec<Integer> {

    public IntPoSpec(int poId, int tag) {
        super(poId, tag);
    }

    @Override
    public Integer fromStr(String val) {
        // "-5" gives -5; non-numeric text such as "12a" throws NumberFormatException.
        return Integer.valueOf(val);
    }

    @Override
    public String toStr(Integer val) {
        // Concatenation turns a null val into "null".
        return val + "";
    }
}
