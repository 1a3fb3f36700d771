package com.fenletor.android.activity.editor;

import android.graphics.Bitmap;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Unless marked otherwise, each command is kept once in the view state, with a newer call of the same
 * command replacing the older one. The kept commands are reapplied when a view attaches again.
 * One-shot commands are executed only once.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface EditorActivityView extends MvpView {

    void initUI(Bitmap previewBitmap);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openDescriptionScreen(String explanation, String steps, String expectedResult);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorToast(int msgId);

    void setDoneButtonState(boolean isSet);

    void changeBrushColor(int colorPos);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void finishActivity();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void sendReport(String screenshotPreviewLink, String description, boolean isSendScreenshotWithLog);

}
