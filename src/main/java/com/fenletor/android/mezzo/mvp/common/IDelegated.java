/*
 * Contract for a child view hosted by DelegatedContainer: supplies its MvpDelegate and id, and
 * receives lifecycle callbacks.
 */
package com.fenletor.android.mezzo.mvp.common;

import moxy.MvpDelegate;

public interface IDelegated {
    MvpDelegate getDelegate();

    String getDelegatedId();

    void onPresenterCreated();

    void onDestroyed();

    void onAttached();

    void onDetached();
}
