/*
 * Enumerates where a hub event came from and pairs each source with a drawable; CLOUD and
 * NESSOSPHERE share the cloud icon.
 */
package com.fenletor.android.mezzo.protocol.events;

import com.fenletor.android.mezzo.R;

public enum HubEventSource {
    HUB(R.drawable.ic_hub),
    CLOUD(R.drawable.ic_icon_cloud),
    NESSOSPHERE(R.drawable.ic_icon_cloud);

    public final int icon;

    HubEventSource(int icon){
        this.icon = icon;
    }
}
