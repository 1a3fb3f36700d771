/*
 * Hides the soft keyboard from the view that currently has focus in an Activity's window.
 */
package com.fenletor.android.tools;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

	/**
	 * The context must be an Activity because it is cast to one; when no view has focus, nothing
	 * is hidden.
	 */
	public static void hide(Context context) {
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		Activity activity = ((Activity) context);
		if (activity.getWindow().getCurrentFocus() != null)
			inputManager.hideSoftInputFromWindow(((Activity) context).getWindow().getCurrentFocus().getWindowToken(), 0);
	}

}
