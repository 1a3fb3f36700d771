/*
 * Tells Moxy how to fill DescriptionActivity's presenter field. It lists a single field binding,
 * which creates the presenter through the activity's buildPresenter and then assigns the result
 * back to that field.
 */
package com.fenletor.android.activity.description;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class DescriptionActivity$$PresentersBinder extends moxy.PresenterBinder<DescriptionActivity> {

    @Override
    public List<PresenterField<? super DescriptionActivity>> getPresenterFields() {
        List<PresenterField<? super DescriptionActivity>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<DescriptionActivity> {

        public PresenterBinder() {
            super("presenter", null, DescriptionActivityPresenter.class);
        }

        @Override
        public void bind(DescriptionActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns a DescriptionActivityPresenter.
            target.presenter = (DescriptionActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DescriptionActivity target) {
            return target.buildPresenter();
        }

    }

}
