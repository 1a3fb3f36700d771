/*
 * Compares the sync counters held by the app with those reported by the hub, and stores the hub's
 * value after a sync. Each constant carries a function that picks its counter out of a
 * SyncCountersResponse, and the caller supplies the stored SyncDataType counter it is paired with.
 * isNotEqual reads both sides, and updateStoredValue copies the hub value into SyncCounter
 * storage.
 */
package com.fenletor.android.mezzo.sync;

import android.util.Log;

import com.fenletor.android.mezzo.api.response.SyncCountersResponse;
import com.fenletor.android.mezzo.model.SyncCounter;

import rx.functions.Func1;

public enum HubCounter {
    GENERAL(SyncCountersResponse::getGeneral),
    SCENE(SyncCountersResponse::getScene),
    ZWAVE(SyncCountersResponse::getZwave),
    /**
     * SKIP has a null function, so isNotEqual and updateStoredValue both throw
     * NullPointerException if called on it.
     */
    SKIP(null);


    private static String TAG = "SyncCounter";

    Func1<SyncCountersResponse, Integer> getHubCounterFunc;

    HubCounter(Func1<SyncCountersResponse, Integer> getHubCounterFunc) {
        this.getHubCounterFunc = getHubCounterFunc;
    }

    public boolean isNotEqual(SyncDataType syncDataType, SyncCountersResponse hubCounters) {
        int appCounterValue = SyncCounter.Companion.getCounter(syncDataType);
        Integer hubCounterValue = getHubCounterFunc.call(hubCounters);

        Log.d(TAG, String.format("isSyncNeeded: appCounter = %s (hubCounterValue = %s),  stored value = %d, hub's value = %d", syncDataType, name(), appCounterValue, hubCounterValue));

        // The int comparison unboxes the hub value. For example, a stored 5 against a hub 7
        // returns true, and a null from the getter throws NullPointerException.
        return appCounterValue != hubCounterValue;
    }

    public void updateStoredValue(SyncDataType syncDataType, SyncCountersResponse hubCounters) {
        Integer hubCounterValue = getHubCounterFunc.call(hubCounters);
        // A hub value of -1 leaves the stored counter unchanged, so a later isNotEqual still
        // reports a difference unless the stored value is also -1.
        if (hubCounterValue != -1) {
            SyncCounter.Companion.updateCounter(syncDataType, hubCounterValue);
            Log.d(TAG, String.format("updateStoredValue: appCounter = %s (hubCounterValue = %s) was updated to %d", syncDataType, name(), hubCounterValue));
        }
    }
}
