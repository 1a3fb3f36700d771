/*
 * Declares the callbacks a presenter drives for a database list backed by a Cursor. By default
 * Moxy keeps only each method's latest call for replay, and the two methods marked Skip override
 * that.
 */
package com.fenletor.android.mezzo.mvp.view.iView.dblist;

import android.database.Cursor;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * View contract for Database list MVP.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface DBListView extends MvpView {
    void showData(Cursor cursor);

    /**
     * Skip strategy delivers navigation only to views attached at call time, so a recreated view
     * does not navigate again.
     */
    @StateStrategyType(SkipStrategy.class)
    void moveToAdd();

    @StateStrategyType(SkipStrategy.class)
    void onCommonButtonClicked();

    void setProgress(boolean value);

    void onItemSelected(int position, long rowId);
}
