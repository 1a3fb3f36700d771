/*
 * Starts a sync and reports its result, either as plain text or as a string resource.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.base;

import androidx.annotation.StringRes;

public interface ISyncDelegate {
    void sync();
    void showSyncResult(String message);
    void showSyncResult(@StringRes int stringRes);
}
