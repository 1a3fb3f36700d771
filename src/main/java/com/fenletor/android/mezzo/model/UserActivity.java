/*
 * Database model for one logged user action: a title, a time, a success flag and an
 * ActivitySource, stored in the table at CONTENT_URI_USER_ACTIVITY. The time has no getter and is
 * read back only as text through getFormattedTime.
 */
package com.fenletor.android.mezzo.model;

import android.net.Uri;

import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.model.types.ActivitySource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserActivity extends DbModel<UserActivity> {

    /**
     * The pattern gives day/month/two-digit year, then a 12-hour time with an AM/PM marker. It is
     * built once, with the device locale, when the class loads.
     */
    private static final SimpleDateFormat COMMON_DATE_FORMAT = new SimpleDateFormat("dd/MM/yy hh:mm a", Locale.getDefault());

    private String title;
    private Date time;
    private boolean isSuccess;
    private ActivitySource source;

    /**
     * The no-argument constructor leaves every field at its default value.
     */
    public UserActivity() {
    }

    public UserActivity(String title, Date time, boolean isSuccess, ActivitySource source) {
        this.title = title;
        this.time = time;
        this.isSuccess = isSuccess;
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public ActivitySource getSource() {
        return source;
    }

    public void setSource(ActivitySource source) {
        this.source = source;
    }

    public String getFormattedTime() {
        // A record with no time yields null instead of a formatted string.
        return time == null ? null : COMMON_DATE_FORMAT.format(time);
    }

    @Override
    protected Class<UserActivity> getEntityClass() {
        return UserActivity.class;
    }

    @Override
    public Uri getTableUri() {
        return MezzoContentProvider.CONTENT_URI_USER_ACTIVITY;
    }
}
