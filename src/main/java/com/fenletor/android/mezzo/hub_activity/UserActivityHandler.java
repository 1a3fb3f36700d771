/*
 * Single shared entry point that turns a UserActivityType into a timestamped UserActivity record
 * and passes it to updateDb.
 */
package com.fenletor.android.mezzo.hub_activity;

import com.fenletor.android.mezzo.api.UserActivityType;
import com.fenletor.android.mezzo.model.UserActivity;
import com.fenletor.android.mezzo.model.types.ActivitySource;
import com.fenletor.android.mezzo.utils.HubManager;

import java.util.Date;

public class UserActivityHandler {

    private static UserActivityHandler ourInstance = new UserActivityHandler();

    public static UserActivityHandler getInstance() {
        return ourInstance;
    }

    private UserActivityHandler() {
    }

    public void addActivity(UserActivityType activityType, boolean isSuccess, ActivitySource activitySource) {
        // Nothing is recorded while HubManager has no current hub; the call just returns.
        if (HubManager.INSTANCE.getHub() != null) {
            String message = activityType.getMessage();

            // The time is taken at the moment of the call, and the message comes from the activity
            // type.
            UserActivity userActivity = new UserActivity(message, new Date(System.currentTimeMillis()), isSuccess, activitySource);
            userActivity.updateDb();
        }
    }

}
