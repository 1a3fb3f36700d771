/*
 * View contract for an exclusion screen with progress, a home id, messages and dialogs; methods
 * use AddToEndSingleStrategy unless marked one-execution.
 */
package com.fenletor.android.mezzo.mvp.view.iView;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface IExcludeView extends MvpView {

   /**
    * Messages and dialog actions reach a view once and are then dropped from the stored state.
    */
   @StateStrategyType(value = OneExecutionStateStrategy.class)
   void showMessage(String message);

   @StateStrategyType(value = OneExecutionStateStrategy.class)
   void dismissExcludeStateDialog();

   @StateStrategyType(value = OneExecutionStateStrategy.class)
   void showExcludeOnDialog(String messageResId);

   /**
    * These three inherit the type-level strategy, so only the newest call of each is replayed.
    */
   void showProgress(Integer messageId);

   void hideProgress();

   void setZWaveHomeId(String homeId);
}
