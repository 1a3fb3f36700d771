/*
 * Maps room and group operations on a DeviceSet onto MezzoRoomGroups hub calls, and wraps each
 * result in a response object. Each public method switches on the set's type and picks a numeric
 * request code and a UserActivityType. It then hands a lambda that takes a Long id to a private
 * helper. The helper passes that lambda, the activity type and a converter to the inherited
 * makeRequest; the converter builds the response and marks failures. A type other than group or
 * room yields null instead of a response.
 */
package com.fenletor.android.mezzo.api.requester.room_and_group;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.api.UserActivityType;
import com.fenletor.android.mezzo.api.requester.base.BaseRequester;
import com.fenletor.android.mezzo.api.response.HubSimpleModelListResponse;
import com.fenletor.android.mezzo.api.response.HubSimpleModelResponse;
import com.fenletor.android.mezzo.model.DeviceSet;
import com.fenletor.android.mezzo.model.DeviceSetFactory;
import com.fenletor.android.mezzo.model.Group;
import com.fenletor.android.mezzo.model.Room;
import com.fenletor.android.mezzo.utils.HubManager;
import com.fenletor.mezzo_core.MezzoRoomGroups;
import com.fenletor.mezzo_core.model.HubGroup;
import com.fenletor.mezzo_core.model.HubRoom;
import com.fenletor.mezzo_core.model.RoomGroupBase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public class DeviceSetSocketRequester extends BaseRequester implements IDeviceSetSocketRequester {
    public final static int MAX_LENGTH_NAME = 16;
    public final static int MAX_DB_SIZE = 30;
    /**
     * The hub returns this id from a create when the room or group store is full; setResponseError
     * maps it to the dedicated count message instead of the generic one.
     */
    public static final int ERROR_RG_OVERLOAD = -151;

    // type: 0 - group, 1 - room
    @Override
    public HubSimpleModelListResponse getDeviceSetList(int type) {
        // Group lists go out with code 29 and room lists with 28; callers must check for null,
        // because any other type falls through to default.
        switch (type){
            case DeviceSetFactory.GROUP_TYPE:
                return getHubGroupList(29);
            case DeviceSetFactory.ROOM_TYPE:
                return getHubRoomList(28);
            default:
                return null;
        }

    }

    @Override
    public HubSimpleModelResponse updateDeviceSet(DeviceSet set) {
        // Update codes are 26 for groups and 23 for rooms; the hub call receives the set converted
        // with toHubModelByNumber and cast to the concrete hub type, and it answers with a
        // Boolean.
        switch (set.getType()){
            case DeviceSetFactory.GROUP_TYPE:
                return updateDeviceSet(26, set, id -> MezzoRoomGroups.updateGroup(id, (HubGroup) set.toHubModelByNumber()), UserActivityType.MEZZO_UPDATE_GROUP);
            case DeviceSetFactory.ROOM_TYPE:
                return updateDeviceSet(23, set, id -> MezzoRoomGroups.updateRoom(id, (HubRoom) set.toHubModelByNumber()), UserActivityType.MEZZO_UPDATE_ROOM);
            default:
                return null;
        }
    }

    @Override
    public HubSimpleModelResponse deleteDeviceSet(DeviceSet set) {
        switch (set.getType()){
            case DeviceSetFactory.GROUP_TYPE:
                // Delete codes are 27 and 24; only the set's number, narrowed to int, is sent to
                // the hub, while the whole set is kept for building the reply.
                return deleteDeviceSet(27, set, id -> MezzoRoomGroups.deleteGroup(id, set.getNumber().intValue()), UserActivityType.MEZZO_DELETE_GROUP);
            case DeviceSetFactory.ROOM_TYPE:
                return deleteDeviceSet(24, set, id -> MezzoRoomGroups.deleteRoom(id, set.getNumber().intValue()), UserActivityType.MEZZO_DELETE_ROOM);
            default:
                return null;
        }
    }

    @Override
    public HubSimpleModelResponse createDeviceSet(DeviceSet set) {
        switch (set.getType()){
            case DeviceSetFactory.GROUP_TYPE:
                // Create codes are 25 and 22; unlike update and delete, the set is converted with
                // toHubModel, and the hub answers with the created model rather than a Boolean.
                return createDeviceSet(25, id -> MezzoRoomGroups.createGroup(id, (HubGroup) set.toHubModel()), UserActivityType.MEZZO_ADD_GROUP);
            case DeviceSetFactory.ROOM_TYPE:
                return createDeviceSet(22, id -> MezzoRoomGroups.createRoom(id, (HubRoom) set.toHubModel()), UserActivityType.MEZZO_ADD_ROOM);
            default:
                return null;
        }
    }

    private <T extends RoomGroupBase> HubSimpleModelResponse createDeviceSet(int code, Function1<Long, T> hubRequest, UserActivityType log){
        return makeRequest(hubRequest,
                e -> {
                    // The hub's model is attached even when it signals an error, so callers must
                    // test isFailed before using it.
                    HubSimpleModelResponse response = new HubSimpleModelResponse(e, code);
                    // a non-positive id carries the hub's error code
                    if (e.getId() <= 0) {
                        // For example, an id of -151 gives the room and group count message, while
                        // 0 or -1 gives the generic internal error message.
                        setResponseError(response, e.getId());
                    }
                    return response;
                }, log);
    }

    /**
     * setErrorMessage also marks the response failed, so this call alone turns the result into a
     * failure; the text comes from string resources through the application context.
     */
    private void setResponseError(HubSimpleModelResponse response, int id) {
        int errorStringId = id == ERROR_RG_OVERLOAD ?
                R.string.room_group_db_count_error : R.string.internal_error_message;
        String message = MezzoApplicationKt.getAppContext().getString(errorStringId);
        response.setErrorMessage(message);
    }

    private HubSimpleModelResponse deleteDeviceSet(int code, DeviceSet set, Function1<Long, Boolean> action, UserActivityType type) {
        return makeRequest(action,
                e -> {
                    // Starts without a model; on false only an error text is set, and on true the
                    // set's by-number hub model is attached so the reply identifies the deleted
                    // entry.
                    HubSimpleModelResponse response = new HubSimpleModelResponse(code);
                    if (!e) {
                        response.setErrorMessage("Hub didn't delete model");
                        return response;
                    }
                    response.setHubSimpleModel(set.toHubModelByNumber());
                    return response;
                }, type);
    }

    private HubSimpleModelResponse updateDeviceSet(int code, DeviceSet set, Function1<Long, Boolean> hubRequest, UserActivityType log){
        return makeRequest(hubRequest,
                e -> {
                    HubSimpleModelResponse response = new HubSimpleModelResponse(code);
                    if (!e) {
                        response.setErrorMessage("Model wasn't updated");
                        return response;
                    }
                    response.setHubSimpleModel(set.toHubModelByNumber());
                    return response;
                }, log);
    }

    private HubSimpleModelListResponse getHubGroupList(int code) {
        return makeRequest(id -> MezzoRoomGroups.getHubGroupList((long) id),
                groupList -> {
                    HubSimpleModelListResponse<Group> response = new HubSimpleModelListResponse<>(code);
                    // A null list from the hub is a failure; an empty list is a success with an
                    // empty result list.
                    if (groupList == null) {
                        response.setErrorMessage("List wasn't return from hub");
                        return response;
                    }
                    ArrayList<Group> list = new ArrayList<>();
                    for (RoomGroupBase item : groupList) {
                        Group group = new Group(item.getId(), item.getName());
                        // Every entry is stamped with the id of the hub from
                        // HubManager.requireHub, which is read again on each pass through the
                        // loop.
                        group.setMezzoId(HubManager.INSTANCE.requireHub().getId());
                        list.add(group);
                    }
                    response.setHubSimpleModelList(list);
                    return response;
                }, UserActivityType.MEZZO_GET_HUB_GROUP_LIST);
    }

    private HubSimpleModelListResponse getHubRoomList(int code) {
        return makeRequest(id -> MezzoRoomGroups.getHubRoomList((long) id),
                groupList -> {
                    HubSimpleModelListResponse<Room> response = new HubSimpleModelListResponse<>(code);
                    // Mirrors the group list: null means failure, otherwise each entry becomes a
                    // Room carrying the current hub's id.
                    if (groupList == null) {
                        response.setErrorMessage("List wasn't return from hub");
                        return response;
                    }
                    ArrayList<Room> list = new ArrayList<>();
                    for (RoomGroupBase item : groupList) {
                        Room group = new Room(item.getId(), item.getName());
                        group.setMezzoId(HubManager.INSTANCE.requireHub().getId());
                        list.add(group);
                    }
                    response.setHubSimpleModelList(list);
                    return response;
                }, UserActivityType.MEZZO_GET_HUB_ROOM_LIST);
    }
}
