/*
 * Fills EditorActivity's presenter field for the MVP library. It offers one presenter field whose
 * binder asks the activity to create the presenter and then assigns the result back to the
 * activity.
 */
package com.fenletor.android.activity.editor;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * Helper to bind presenter in EditorActivity.
 */
public class EditorActivity$$PresentersBinder extends moxy.PresenterBinder<EditorActivity> {
    @Override
    public List<PresenterField<? super EditorActivity>> getPresenterFields() {
        List<PresenterField<? super EditorActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }


    /**
     * Binder for presenter {@link EditorActivity#presenter}.
     */
    public class PresenterBinder extends PresenterField<EditorActivity> {
        public PresenterBinder() {
            super("presenter", null, EditorActivityPresenter.class);
        }

        @Override
        public void bind(EditorActivity target, MvpPresenter presenter) {
            target.presenter = (EditorActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditorActivity delegated) {
            // Delegating to buildPresenter means the presenter is built from the activity's
            // preferences, intent extra and context rather than a no-argument constructor.
            return delegated.buildPresenter();
        }
    }
}
