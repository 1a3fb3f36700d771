/*
 * Issues time and location commands to the hub. Each one goes through BaseRequester.makeRequest
 * with three arguments: a call lambda that receives an id, a result lambda that maps the returned
 * code into a response, and a UserActivityType. Negative codes are treated as failure and raised
 * as CommandFailedException. Getters create a holder that the call lambda fills and the result
 * lambda reads. setGeolocation chains location, clock mode, and time plus daylight range into one
 * call, using the shared TimeLocationEndpoint, which is given the id before use.
 */
package com.fenletor.android.mezzo.api.requester.geolocation;

import com.fenletor.android.mezzo.api.UserActivityType;
import com.fenletor.android.mezzo.api.exception.CommandFailedException;
import com.fenletor.android.mezzo.api.request.SetDateTimeRequest;
import com.fenletor.android.mezzo.api.request.SetDaylightSavingRequest;
import com.fenletor.android.mezzo.api.request.SetGeolocationRequest;
import com.fenletor.android.mezzo.api.request.SetLocationRequest;
import com.fenletor.android.mezzo.api.requester.base.BaseRequester;
import com.fenletor.android.mezzo.api.response.BaseResponse;
import com.fenletor.android.mezzo.api.response.DateTimeResponse;
import com.fenletor.android.mezzo.api.response.GetHubLocationResponse;
import com.fenletor.android.mezzo.api.response.SetDateTimeResponse;
import com.fenletor.android.mezzo.api.response.SetDaylightResponse;
import com.fenletor.android.mezzo.api.response.SetLocationResponse;
import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse;
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption;
import com.fenletor.mezzo_core.MezzoProgramOptions;
import com.fenletor.mezzo_core.MezzoTimeLocation;
import com.fenletor.mezzo_core.endpoint.TimeLocationEndpoint;
import com.fenletor.mezzo_core.errors.MezzoCoreError;
import com.fenletor.mezzo_core.model.D8D16MezzoTime;
import com.fenletor.mezzo_core.model.MezzoTime;

public class GeolocationSocketRequester extends BaseRequester implements IGeolocationSocketRequester {

    /**
     * A single endpoint per requester instance; setGeolocation points it at each request's id
     * before using it.
     */
    private TimeLocationEndpoint endpoint = new TimeLocationEndpoint();


    @Override
    public TimeLocationEndpoint getEndpoint() {
        return endpoint;
    }

    @Override
    public SetDateTimeResponse setDateTime(SetDateTimeRequest request) {
        return makeRequest(id -> MezzoTimeLocation.setTime(id, request.date, request.timeZone), result -> {
            // A negative code from setTime fails the request and is reused as the error code.
            if (result < 0)
                throw new CommandFailedException("Error " + result, (int) result);
            return new SetDateTimeResponse(true);
        }, UserActivityType.MEZZO_SET_DATE_TIME);
    }

    @Override
    public DateTimeResponse getDateTime() {
        // Created before the call so the call lambda can fill it and the result lambda can read
        // the filled value.
        D8D16MezzoTime d8D16MezzoTime = new D8D16MezzoTime();
        return makeRequest(id -> MezzoTimeLocation.getTime(id, d8D16MezzoTime), result -> {
            if (result < 0)
                throw new CommandFailedException("Error " + result, (int) result);
            return new DateTimeResponse(d8D16MezzoTime);
        }, UserActivityType.MEZZO_GET_DATE_TIME);
    }

    @Override
    public BaseResponse setGeolocation(SetGeolocationRequest request) {

        return makeRequest(id -> {
            // Each step throws on failure, so later steps run only if the earlier ones succeeded.
            int result = MezzoTimeLocation.setLocation(id, request.getLat(), request.getLng());
            if (result < 0)
                throw new CommandFailedException("Error when set location, result: " + result, result);

            // Sets the clock-mode program option to "1"; a false return aborts with error code -1.
            if (!MezzoProgramOptions.setProgramOption(id, ProgramOption.ClockMode.INSTANCE.getPoNumber(), "1")) {
                throw new CommandFailedException("Error when set '1' for clock mode", -1);
            }

            // Must come before set so that the endpoint addresses this request's id.
            endpoint.setMezzoContext(id);
            try {

                MezzoTime mezzoTime = new MezzoTime(request.getCurrentDate(), request.getTimeZone());
                endpoint.set(mezzoTime, request.getDateStart(), request.getDateEnd(), request.getOffset());
            } catch (MezzoCoreError error) {
                // Core time errors are rewrapped without an error code, so errorCode stays -1.
                throw new CommandFailedException("Error when set time, result: " + error);
            }
            // Returns the setLocation result, which is non-negative here because failures threw
            // above.
            return result;
        }, result -> {

            if (result < 0)
                throw new CommandFailedException("Error " + result, (int) result);

            return new BaseNotEventResponse();
        }, UserActivityType.MEZZO_SET_GEOLOCATION);
    }

    @Override
    public SetLocationResponse setLocation(SetLocationRequest request) {
        return makeRequest(id -> MezzoTimeLocation.setLocation(id, request.lat, request.lon), result -> {
            // No error code is passed, so the exception's errorCode stays -1.
            if (result < 0)
                throw new CommandFailedException("Error " + result);

            return new SetLocationResponse(true);
        }, UserActivityType.MEZZO_SET_LOCATION);
    }

    @Override
    public GetHubLocationResponse getLocation() {
        // Filled by getLocation; index 0 and index 1 are passed to the response in that order.
        double[] array = new double[2];
        return makeRequest(id -> MezzoTimeLocation.getLocation(id, array), result -> {
            if (result < 0)
                throw new CommandFailedException("Error " + result);

            return new GetHubLocationResponse(array[0], array[1]);
        }, UserActivityType.MEZZO_GET_LOCATION);
    }

    @Override
    public BaseResponse setDaylightSavingStart(SetDaylightSavingRequest request) {
        // Only dateStart and offset are sent; the request's dateEnd is not used here.
        return makeRequest(id -> MezzoTimeLocation.setDaylightStart(id, request.dateStart, request.offset, true), result -> {
            if (result < 0)
                throw new CommandFailedException("Error " + result, (int) result);
            return new SetDaylightResponse(true);
        }, UserActivityType.MEZZO_SET_DAYLIGHT_SAVING_START);
    }
}
