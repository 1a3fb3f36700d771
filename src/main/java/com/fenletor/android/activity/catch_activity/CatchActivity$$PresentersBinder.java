/*
 * Moxy binder for CatchActivity. It lists one presenter field named "presenter", creates the
 * presenter through the activity's buildPresenter, and writes the instance back into the
 * activity's public presenter field.
 */
package com.fenletor.android.activity.catch_activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * Generated class for injecting presenters to delegate
 */
public class CatchActivity$$PresentersBinder extends moxy.PresenterBinder<CatchActivity> {

    @Override
    public List<PresenterField<? super CatchActivity>> getPresenterFields() {
        List<PresenterField<? super CatchActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    /**
     * Presenter binder
     */
    public class PresenterBinder extends PresenterField<CatchActivity> {
        public PresenterBinder() {
            super("presenter", null, CatchActivityPresenter.class);
        }

        @Override
        public void bind(CatchActivity target, MvpPresenter presenter) {
            // The cast holds only because providePresenter returns a CatchActivityPresenter, so
            // the two methods must change together.
            target.presenter = (CatchActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CatchActivity target) {
            return target.buildPresenter(
            );
        }
    }
}
