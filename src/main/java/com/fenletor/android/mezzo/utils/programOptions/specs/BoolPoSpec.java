/*
 * Converts a boolean option to and from its string form, "1" for true and "0" for false.
 */
package com.fenletor.android.mezzo.utils.programOptions.specs;

public class BoolPoSpec extends BasePoSpec<Boolean> {

    private static final String DEFAULT_TRUE = "1";
    private static final String DEFAULT_FALSE = "0";

    private String valTrue;
    private String valFalse;

    public BoolPoSpec(int poId, int tag) {
        this(poId, tag, DEFAULT_TRUE, DEFAULT_FALSE);
    }

    /**
     * Private and only called by the public constructor, so valTrue and valFalse always hold the
     * defaults.
     */
    private BoolPoSpec(int poId, int tag, String valTrue, String valFalse) {
        super(poId, tag);
        this.valTrue = valTrue;
        this.valFalse = valFalse;
    }

    @Override
    public Boolean fromStr(String val) {
        // Exact, case-sensitive match: "1" gives true, while "0", "2" or "true" give false; a null
        // val throws.
        return val.equals(valTrue);
    }

    @Override
    public String toStr(Boolean val) {
        // A null val throws NullPointerException when unboxed.
        if (val) return valTrue;
        else return valFalse;
    }

}
