/*
 * Maps a numeric option id to the minimum, maximum and default of that option's allowed range,
 * building a new RangePoInfo on each call.
 */
package com.fenletor.android.mezzo.utils.programOptions.po_info;

public class PoInfoProvider {

    /**
     * The switch unboxes poId, so a null argument throws NullPointerException before any case is
     * compared.
     */
    public static RangePoInfo getRangeInfo(Integer poId){
        switch (poId){
            case 1231:
                return new RangePoInfo(0,9,0);//from 0 to 9, def 0
            case 1312:
                return new RangePoInfo(1,3,3);//from 1 to 3, def 3
            case 1315:
                return new RangePoInfo(0,3,3);//from 0 to 3, def 3
            case 1309:
                return new RangePoInfo(0,60,10);
            case 1308:
                return new RangePoInfo(0,60,0);
            case 1301:
                return new RangePoInfo(5,60,10);
            case 1300:
                return new RangePoInfo(0,60,20);
        }
        // Reached for any id without a case above, such as 1302.
        throw new IllegalStateException("Unable to get range info for specs with poId: " + poId);
    }


}
