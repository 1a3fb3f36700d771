/*
 * Routes successful hub responses to processors chosen by their numeric response code. The static
 * processResponse accepts either a ProcessableEvent wrapper or a bare BaseResponse and hands the
 * unwrapped response to a lazily created singleton. processEvent rejects failed responses and
 * skips code -1. resolveEvent then casts the response to the type its code carries and runs a
 * newly constructed EventProcessor on it. Some processors receive the shared HubProvider, some
 * codes feed two processors in sequence, a few codes are accepted and ignored, and any other code
 * throws. getProviderCompartment gives callers a Cupboard compartment bound to the application
 * context.
 */
package com.fenletor.android.mezzo.api.events;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.api.events.processors.BinaryBackupListUpdateProcessor;
import com.fenletor.android.mezzo.api.events.processors.ContactsSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.DeviceSetDeleteEventProcessor;
import com.fenletor.android.mezzo.api.events.processors.DeviceSetListSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.DevicesOrderSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.GetGroupProgramOptionProcessor;
import com.fenletor.android.mezzo.api.events.processors.GetZWaveNotificationsSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.GroupSyncByPatchProcessor;
import com.fenletor.android.mezzo.api.events.processors.HubUsersSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.MezzoAlarmSystemChangeProcessor;
import com.fenletor.android.mezzo.api.events.processors.MezzoWifiSettingsProcessor;
import com.fenletor.android.mezzo.api.events.processors.MobileDeviceProcessor;
import com.fenletor.android.mezzo.api.events.processors.PatchUnitDeviceSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.RoomSyncByPatchProcessor;
import com.fenletor.android.mezzo.api.events.processors.RouterModeProcessor;
import com.fenletor.android.mezzo.api.events.processors.ScenesOrderSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.SphereUserSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.TrustedWifisSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.UnitDeviceSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.UnitDeviceUpdateProcessor;
import com.fenletor.android.mezzo.api.events.processors.UnitDevicesMezzoSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.UpdateAuthTokenProcessor;
import com.fenletor.android.mezzo.api.events.processors.UpdateUnitTokenProcessor;
import com.fenletor.android.mezzo.api.events.processors.UserRequestSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.WirelessDetectorsStateProcessor;
import com.fenletor.android.mezzo.api.events.processors.WirelessProcessor;
import com.fenletor.android.mezzo.api.events.processors.WirelessSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.WizardSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.ZWaveSubDeviceProcessor;
import com.fenletor.android.mezzo.api.events.processors.ZwaveProcessor;
import com.fenletor.android.mezzo.api.events.processors.ZwaveStateListProcessor;
import com.fenletor.android.mezzo.api.events.processors.ZwaveSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.endpoints.SetEndpointProcessor;
import com.fenletor.android.mezzo.api.events.processors.icons.WirelessIconsSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.icons.ZwaveIconsSyncProcessor;
import com.fenletor.android.mezzo.api.events.processors.timers.GetTimersProcessor;
import com.fenletor.android.mezzo.api.events.processors.timers.ResetAllTimersProcessor;
import com.fenletor.android.mezzo.api.events.processors.timers.ResetTimerProcessor;
import com.fenletor.android.mezzo.api.events.processors.timers.SetTimerProcessor;
import com.fenletor.android.mezzo.api.response.AuthTokenResponse;
import com.fenletor.android.mezzo.api.response.BaseResponse;
import com.fenletor.android.mezzo.api.response.BinaryBackupListResponse;
import com.fenletor.android.mezzo.api.response.ContactsListResponse;
import com.fenletor.android.mezzo.api.response.DevicesOrderResponse;
import com.fenletor.android.mezzo.api.response.GetDevicesIconsResponse;
import com.fenletor.android.mezzo.api.response.GetZWaveNotificationsResponse;
import com.fenletor.android.mezzo.api.response.GroupProgramOptionResponse;
import com.fenletor.android.mezzo.api.response.HubSimpleModelListResponse;
import com.fenletor.android.mezzo.api.response.HubSimpleModelResponse;
import com.fenletor.android.mezzo.api.response.HubUserListResponse;
import com.fenletor.android.mezzo.api.response.MezzoAlarmSystemResponse;
import com.fenletor.android.mezzo.api.response.MezzoWifiSettingsResponse;
import com.fenletor.android.mezzo.api.response.MobileDeviceResponse;
import com.fenletor.android.mezzo.api.response.PatchUnitDeviceResponse;
import com.fenletor.android.mezzo.api.response.RouterModeResponse;
import com.fenletor.android.mezzo.api.response.ScenesOrderListResponse;
import com.fenletor.android.mezzo.api.response.UnitDeviceListUpdate;
import com.fenletor.android.mezzo.api.response.UnitDeviceResponse;
import com.fenletor.android.mezzo.api.response.UnitDevicesListResponse;
import com.fenletor.android.mezzo.api.response.UnitTokenResponse;
import com.fenletor.android.mezzo.api.response.UserRequestResponse;
import com.fenletor.android.mezzo.api.response.WirelessDetectorsStateResponse;
import com.fenletor.android.mezzo.api.response.WirelessDeviceResponse;
import com.fenletor.android.mezzo.api.response.WirelessListResponse;
import com.fenletor.android.mezzo.api.response.WizardSyncResponse;
import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse;
import com.fenletor.android.mezzo.api.response.ZwaveListResponse;
import com.fenletor.android.mezzo.api.response.ZwaveStateListResponse;
import com.fenletor.android.mezzo.api.response.ZwaveSubDeviceResponse;
import com.fenletor.android.mezzo.api.response.endpoints.SetEndpointResponse;
import com.fenletor.android.mezzo.api.response.sphereUsers.GetMeResponse;
import com.fenletor.android.mezzo.api.response.timers.GetTimersResponse;
import com.fenletor.android.mezzo.api.response.timers.ResetAllTimersResponse;
import com.fenletor.android.mezzo.api.response.timers.ResetTimerResponse;
import com.fenletor.android.mezzo.api.response.timers.SetTimerResponse;
import com.fenletor.android.mezzo.model.Group;
import com.fenletor.android.mezzo.model.Room;
import com.fenletor.android.mezzo.utils.HubManager;
import com.fenletor.android.mezzo.utils.interfaces.HubProvider;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.ProviderCompartment;

/**
 * A single instance serves the whole process, and every dispatch goes through its synchronized
 * processEvent, so processors reached from here run one at a time.
 */
public class EventProcessing {

    /**
     * Set on the first getInstance call and never cleared afterwards.
     */
    private static EventProcessing instance;

    /**
     * Shared hub access that is handed to the processors that take it: codes 19, 62, 70, 90, 91,
     * 94 and 98.
     */
    private final HubProvider hubProvider = HubManager.INSTANCE;

    /**
     * Null and objects of any other type are silently ignored. The ProcessableEvent check comes
     * first, so a wrapper whose inner response is null is dropped even if the wrapper is itself a
     * BaseResponse.
     */
    public static void processResponse(Object response) {
        if (response != null) {
            if (response instanceof ProcessableEvent) {
                BaseResponse baseResponse = ((ProcessableEvent) response).getProcessableResponse();
                // A wrapper with no inner response has nothing to process.
                if (baseResponse != null) {
                    getInstance().processEvent(baseResponse);
                }

            } else if (response instanceof BaseResponse) {
                getInstance().processEvent((BaseResponse) response);
            }
        }
    }

    /**
     * Class-level synchronization makes concurrent first calls create exactly one instance. The
     * ternary both assigns the field and returns it in a single expression.
     */
    public static synchronized EventProcessing getInstance() {
        return null == instance ? (instance = new EventProcessing()) : instance;
    }

    /**
     * Failed responses throw instead of being skipped. processResponse does not check isFailed, so
     * a failed response passed to it propagates this IllegalArgumentException to the caller.
     */
    public synchronized void processEvent(BaseResponse response) {
        if (response.isFailed()) {
            throw new IllegalArgumentException("Only success events can be processed (" + response + ")");
        }
        // Code -1 returns here before dispatch; without this check it would reach the default
        // branch and throw.
        if (response.getCode() == -1) {
            return;
        }
        resolveEvent(response);
    }

    // Dispatches the response to its processor by the hub response code
    private void resolveEvent(BaseResponse response) {
        // Each cast assumes the response object is the subclass expected for its code. A response
        // of the wrong type for its code fails with ClassCastException before any processor runs.
        switch (response.getCode()) {
            case 3: {
                process((MezzoWifiSettingsResponse) response, new MezzoWifiSettingsProcessor());
                break;
            }
            case 69: {
                process((MezzoAlarmSystemResponse) response, new MezzoAlarmSystemChangeProcessor());
                break;
            }

            case 73: {
                process((AuthTokenResponse) response, new UpdateAuthTokenProcessor());
                break;
            }
            case 74: {
                process((UnitTokenResponse) response, new UpdateUnitTokenProcessor());
                break;
            }
            case 7: {
                process((WirelessListResponse) response, new WirelessSyncProcessor());
                break;
            }
            // Codes 8, 9 and 10 all carry a WirelessDeviceResponse and go to the same processor.
            case 8:
            case 9:
            case 10: {
                process((WirelessDeviceResponse) response, new WirelessProcessor());
                break;
            }

            // Codes 11 through 14 share one payload type and one processor, in the same way as the
            // wireless codes above.
            case 11:
            case 12:
            case 13:
            case 14: {
                process((ZwaveDeviceResponse) response, new ZwaveProcessor());
                break;
            }

            case 19: {
                // The z-wave list sync is one of the processors that needs hub access, so it is
                // built with the shared hubProvider.
                process((ZwaveListResponse) response, new ZwaveSyncProcessor(hubProvider));
                break;
            }

            case 62: {
                process((ZwaveStateListResponse) response, new ZwaveStateListProcessor(hubProvider));
                break;
            }

            case 95: {
                process((GetZWaveNotificationsResponse) response, new GetZWaveNotificationsSyncProcessor());
                break;
            }

            case 64: {
                process((ZwaveSubDeviceResponse) response, new ZWaveSubDeviceProcessor());
                break;
            }

            case 50: {
                process((WirelessDetectorsStateResponse) response, new WirelessDetectorsStateProcessor());
                break;
            }

            case 75: {
                // The same response object goes through two processors in order: the Mezzo unit
                // devices sync first, then the trusted wifis sync. The second processor therefore
                // runs after whatever the first has already stored.
                UnitDevicesListResponse unitDevicesListResponse = (UnitDevicesListResponse) response;
                process(unitDevicesListResponse, new UnitDevicesMezzoSyncProcessor());
                process(unitDevicesListResponse, new TrustedWifisSyncProcessor());
                break;
            }

            case 78: {
                process((UserRequestResponse) response, new UserRequestSyncProcessor());
                break;
            }
            case 79: {
                process((UnitDeviceResponse) response, new UnitDeviceSyncProcessor());
                break;
            }
            case 86: {
                process((UnitDeviceListUpdate) response, new UnitDeviceUpdateProcessor());
                break;
            }
            case 80: {
                process((WizardSyncResponse) response, new WizardSyncProcessor());
                break;
            }
            case 81: {
                process((MobileDeviceResponse) response, new MobileDeviceProcessor());
                break;
            }
            case 54: {
                process((HubUserListResponse) response, new HubUsersSyncProcessor());
                break;
            }
            case 72: {
                process((RouterModeResponse) response, new RouterModeProcessor());
                break;
            }
            case 70: {
                process((BinaryBackupListResponse) response, new BinaryBackupListUpdateProcessor(hubProvider));
                break;
            }

            case 25:
            case 26: {
                HubSimpleModelResponse hubSimpleModelResponse = (HubSimpleModelResponse) response;
                // The processor is bound to the id of the model carried in this response, so a new
                // one is built for each event. Codes 25 and 26 take the same path.
                process(hubSimpleModelResponse, new GroupSyncByPatchProcessor(hubSimpleModelResponse.getHubSimpleModel().getId()));
                break;
            }

            case 22:
            case 23: {
                HubSimpleModelResponse hubSimpleModelResponse = (HubSimpleModelResponse) response;
                // Mirrors the group case above for codes 22 and 23, binding a room patch processor
                // to the id in the response.
                process(hubSimpleModelResponse, new RoomSyncByPatchProcessor(hubSimpleModelResponse.getHubSimpleModel().getId()));
                break;
            }

            case 24: {
                // One generic delete processor serves both rooms and groups. It is parameterised
                // here by a new Room instance, and by a Group instance for code 27.
                process((HubSimpleModelResponse) response, new DeviceSetDeleteEventProcessor<>(new Room()));

                break;
            }

            case 27: {
                process((HubSimpleModelResponse) response, new DeviceSetDeleteEventProcessor<>(new Group()));

                break;
            }

            case 28: {
                // The list sync is parameterised by a class token rather than an instance: Room
                // here, Group for code 29.
                process((HubSimpleModelListResponse) response, new DeviceSetListSyncProcessor<>(Room.class));

                break;
            }

            case 29: {
                process((HubSimpleModelListResponse) response, new DeviceSetListSyncProcessor<>(Group.class));

                break;
            }

            case 89: {
                // Reading timers uses a processor built without the hub provider, whereas the set
                // and reset timer processors below all receive it.
                process((GetTimersResponse) response, new GetTimersProcessor());

                break;
            }

            case 94: {
                process((SetTimerResponse) response, new SetTimerProcessor(hubProvider));

                break;
            }

            case 91: {
                process((ResetTimerResponse) response, new ResetTimerProcessor(hubProvider));

                break;
            }

            case 90: {
                process((ResetAllTimersResponse) response, new ResetAllTimersProcessor(hubProvider));

                break;
            }

            // Known codes that need no local processing
            case 21:
            // These codes are recognised but need no local work. Removing one from this list would
            // send it to the default branch, where it would throw.
            case 45:
            case 46:
            case 61:
            case 67:
            case 68:
            case 71: {
                break;
            }

            case 98:{
                // The group program option processor receives the shared hubProvider.
                process((GroupProgramOptionResponse) response, new GetGroupProgramOptionProcessor(hubProvider));

                break;
            }

            case 92: {
                process((SetEndpointResponse) response, new SetEndpointProcessor());

                break;
            }

            case 93: {
                // Icon data is applied twice, first by the z-wave icon sync and then by the
                // wireless icon sync, both reading the same response.
                GetDevicesIconsResponse getDevicesIconsResponse = (GetDevicesIconsResponse) response;
                process(getDevicesIconsResponse, new ZwaveIconsSyncProcessor());
                process(getDevicesIconsResponse, new WirelessIconsSyncProcessor());

                break;
            }

            case 84: {
                process((ContactsListResponse) response, new ContactsSyncProcessor());
                break;
            }

            case 96: {
                process((ScenesOrderListResponse) response, new ScenesOrderSyncProcessor());
                break;
            }

            case 97: {
                process((DevicesOrderResponse) response, new DevicesOrderSyncProcessor());
                break;
            }

            case 76: {
                process((GetMeResponse) response, new SphereUserSyncProcessor());
                break;
            }
            case 83: {
                process((PatchUnitDeviceResponse) response, new PatchUnitDeviceSyncProcessor());
                break;
            }

            // Any code not listed, other than the -1 filtered earlier, throws
            // IllegalStateException. The exception propagates out of processEvent and
            // processResponse.
            default:
                throw new IllegalStateException("Unknown response code: " + response.getCode());
        }
    }

    /**
     * The type parameter ties each processor to its own response type, so a mismatched pairing
     * fails at compile time. The only runtime check is the cast at the call site.
     */
    private <T extends BaseResponse> void process(T response, EventProcessor<T> processor) {
        processor.process(response);
    }

    /**
     * Builds a new compartment on every call, bound to the application context rather than to any
     * screen's context.
     */
    public ProviderCompartment getProviderCompartment() {
        return CupboardFactory.cupboard().withContext(MezzoApplicationKt.getAppContext());
    }

}
