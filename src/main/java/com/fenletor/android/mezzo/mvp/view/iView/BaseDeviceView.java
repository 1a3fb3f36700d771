/*
 * Moxy view for a device screen that shows the device, room and group names, a room-group choice
 * and errors.
 */
package com.fenletor.android.mezzo.mvp.view.iView;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface BaseDeviceView extends MvpView {

    /**
     * SkipStrategy: delivered only to a view attached at call time, and never stored or replayed.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showRoomGroup(Boolean bool, String roomGroupName, Long id);

    /**
     * AddToEndSingle keeps only the newest call of each method, so a re-attached view receives the
     * latest names and error.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setDeviceName(String name);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setRoomName(String roomName);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setGroupName(String groupName);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showError(String message);


}
