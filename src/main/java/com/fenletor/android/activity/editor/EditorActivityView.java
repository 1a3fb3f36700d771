package com.fenletor.android.activity.editor;

import android.graphics.Bitmap;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Each command is kept once in the view state, with a newer call of the same command replacing the
 * older one. The kept commands are reapplied when a view attaches again.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface EditorActivityView extends MvpView {

    void initUI(Bitmap previewBitmap);

    void openDescriptionScreen(String explanation, String steps, String expectedResult);

    void showErrorToast(int msgId);

    void setDoneButtonState(boolean isSet);

    void changeBrushColor(int colorPos);

    void finishActivity();

    void sendReport(String screenshotPreviewLink, String description, boolean isSendScreenshotWithLog);

}
