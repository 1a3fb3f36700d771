/*
 * Callback to edit a room or group, chosen by its id and an int group type.
 */
package com.fenletor.android.mezzo.mvp.view.activity.base;

public interface IEditRoomGroup {
    void editRoomGroup(long id, int groupType);
}
