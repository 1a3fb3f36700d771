/*
 * Base activity that drives its own MvpDelegate and a DelegatedContainer of child views through
 * the activity lifecycle. It also draws edge to edge and turns off the light status bar
 * appearance. The delegate is created lazily and shared with the container as the children's
 * parent. Create, attach (onResume) and detach (onStop) reach the activity's delegate first and
 * then the children. Destroy is forwarded only while the activity is finishing.
 */
package com.fenletor.android.mezzo.mvp.common;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.List;

import moxy.MvpDelegate;

public abstract class MvpAppCompatActivity extends moxy.MvpAppCompatActivity implements DelegatedContainer.ContainerParent{

    private DelegatedContainer delegatedContainer;
    private MvpDelegate<? extends MvpAppCompatActivity> mMvpDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // getMvpDelegate creates the delegate on first use, and that same instance becomes the
        // parent of every child delegate.
        delegatedContainer = new DelegatedContainer(this, getMvpDelegate());
        // The activity's own delegate is created before the children's, matching the order used
        // for attach and detach.
        getMvpDelegate().onCreate(savedInstanceState);
        delegatedContainer.onCreate(savedInstanceState);

        setDarkThemeForStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onAttach();
        delegatedContainer.onAttach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();

        getMvpDelegate().onDetach();
        delegatedContainer.onDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This runs only when the activity is really finishing; on a configuration change the
        // delegate and the children are not destroyed.
        if (isFinishing()) {
            getMvpDelegate().onDestroy();
            delegatedContainer.onDestroy();
        }
    }

    @Override
    public MvpDelegate getMvpDelegate() {
        // Created once and cached, so every caller, including the container, gets the same
        // delegate.
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }

    @Override
    public List<IDelegated> getViewsToAttach() {
        // No children by default; subclasses override this to supply views, and the container
        // accepts null.
        return null;

    }

    private void setDarkThemeForStatusBar() {
        // Passing false turns off the light status bar appearance, so the status bar icons are
        // drawn for a dark background.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
    }
}
