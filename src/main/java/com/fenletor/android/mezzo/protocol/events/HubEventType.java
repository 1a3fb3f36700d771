/*
 * Classifies hub events as alarm or neutral, each carrying the colour resource for its text;
 * HubEvent picks ALARM for event codes 2 and 8.
 */
package com.fenletor.android.mezzo.protocol.events;

import com.fenletor.android.mezzo.R;

public enum HubEventType {
    ALARM(R.color.red),
    NEUTRAL(R.color.white);

    private int textAssociatedColor;
    HubEventType(int textAssociatedColor) {
        this.textAssociatedColor = textAssociatedColor;
    }

    public int getTextAssociatedColor() {
        return textAssociatedColor;
    }
}
