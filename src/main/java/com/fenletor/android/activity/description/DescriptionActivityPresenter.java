/*
 * Holds the three description strings and drives the screen through its view state. The
 * constructor stores the values and immediately queues initFields, so the fields are filled once a
 * view attaches. onBackButton overwrites the values with the view's current text and asks the view
 * to return them and finish.
 */
package com.fenletor.android.activity.description;

import com.fenletor.android.StringUtilsKt;

import moxy.MvpPresenter;

public class DescriptionActivityPresenter extends MvpPresenter<DescriptionActivityView> {

    private String explanation;
    private String steps;
    private String expectedResult;

    public DescriptionActivityPresenter(String explanation, String steps, String expectedResult) {
        this.explanation = StringUtilsKt.emplaceNullWithEmptyString(explanation);
        this.steps = StringUtilsKt.emplaceNullWithEmptyString(steps);
        this.expectedResult = StringUtilsKt.emplaceNullWithEmptyString(expectedResult);
        initFields();
    }

    private void initFields() {
        getViewState().initFields(this.explanation, this.steps, this.expectedResult);
    }

    /**
     * The values are normalised again because they come from the view's text, and the stored
     * copies are updated before the view is asked to finish.
     */
    public void onBackButton(String explanation, String steps, String expectedResult) {
        this.explanation = StringUtilsKt.emplaceNullWithEmptyString(explanation);
        this.steps = StringUtilsKt.emplaceNullWithEmptyString(steps);
        this.expectedResult = StringUtilsKt.emplaceNullWithEmptyString(expectedResult);
        getViewState().setResultAndFinish(this.explanation, this.steps, this.expectedResult);
    }

}
