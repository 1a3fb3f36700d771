/*
 * Holds the data of one outgoing report, which is filled only through the nested ReportBuilder.
 * The builder starts with defaults taken from the Context and collects values through chained
 * setters and appends. createReport then passes its fields to a new Report, whose constructor
 * fills in defaults for an empty body and a missing error type. After creation the Report exposes
 * only getters, but its fields have no access modifier, so other classes in this package can still
 * change them.
 */
package com.fenletor.android.reporter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fenletor.android.tools.FileInfo;

import java.util.ArrayList;

public class Report {

    boolean isManual;
    boolean toSendLog;
    String body;
    String title;
    String userText;
    ArrayList<FileInfo> files;
    ErrorType errorType;
    String appPackage;
    String build;
    String email;
    String pushToken;
    boolean isSendHeapSize;
    String firmware;
    int uiCategoryId;

    /**
     * Private so that reports come only from ReportBuilder.createReport. An empty or null body
     * becomes "Default body" and a null type becomes FEEDBACK, so a freshly built report always
     * has a body and a type. Other values, including a null email or push token, are stored as
     * given.
     */
    private Report(boolean isManual, boolean toSendLog, String body, String title, String userText, ArrayList<FileInfo> files, ErrorType erType, String appPackage, String build, String email, String pushToken, boolean isSendHeapSize, String firmware, int uiCategoryId) {
        this.isManual = isManual;
        this.toSendLog = toSendLog;
        this.body = TextUtils.isEmpty(body) ? "Default body" : body;
        this.title = title;
        this.userText = userText;
        this.files = files;
        this.errorType = erType == null ? ErrorType.FEEDBACK : erType;
        this.appPackage = appPackage;
        this.build = build;
        this.email = email;
        this.pushToken = pushToken;
        this.isSendHeapSize = isSendHeapSize;
        this.firmware = firmware;
        this.uiCategoryId = uiCategoryId;
    }

    public boolean isManual() {
        return isManual;
    }

    public boolean isToSendLog() {
        return toSendLog;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }


    public String getUserText() {
        return userText;
    }

    public ArrayList<FileInfo> getFiles() {
        return files;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getBuild() {
        return build;
    }

    public String getEmail() {
        return email;
    }

    public String getPushToken() {
        return pushToken;
    }

    public boolean isSendHeapSize() {
        return isSendHeapSize;
    }

    public String getFirmware() {
        return firmware;
    }

    public int getUiCategoryId() {
        return uiCategoryId;
    }

    /**
     * Mutable builder in which each setter returns this, so calls can be chained before
     * createReport.
     */
    public static class ReportBuilder {
        private boolean isManual;

        private boolean toSendLog;

        private String title;

        private String userText;
        private StringBuilder body;

        private ArrayList<FileInfo> files;

        private ErrorType errorType;

        private String appPackage;
        private String build;

        private String additionalData;

        private String pushToken;

        private String email;

        private boolean isSendHeapSize;

        private String firmware;

        private static final String DEFAULT_VALUE = "not defined";

        private int uiCategoryId;

        /**
         * Defaults are: not manual, log and heap size sending on, empty title, user text and body,
         * firmware "not defined", and ui category 0. Error type, email and push token start as
         * null, so the Report falls back to FEEDBACK. The build string is the app's versionName;
         * if the package manager cannot find the app's own package, it becomes "not defined".
         */
        public ReportBuilder(Context context) {
            this.isManual = false;
            this.toSendLog = true;
            this.isSendHeapSize = true;
            this.title = "";
            this.userText = "";
            this.additionalData = "";
            this.body = new StringBuilder();
            this.appPackage = context.getPackageName();

            try {
                this.build = context.getPackageManager().getPackageInfo(appPackage, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                this.build = DEFAULT_VALUE;
            }
            this.files = new ArrayList<FileInfo>();

            this.firmware = DEFAULT_VALUE;
        }

        public ReportBuilder setIsManual(boolean isManual) {
            this.isManual = isManual;
            return this;
        }

        public ReportBuilder setToSendLog(boolean toSendLog) {
            this.toSendLog = toSendLog;
            return this;
        }

        /**
         * Appends rather than replaces, so appendBody("a").appendBody("b") yields the body "ab";
         * passing null appends the text "null".
         */
        public ReportBuilder appendBody(String body) {
            this.body.append(body);
            return this;
        }

        public ReportBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        public ReportBuilder setPushToken(String pushToken) {
            this.pushToken = pushToken;
            return this;
        }

        public ReportBuilder setSendHeapSize(boolean isSendHeapSize) {
            this.isSendHeapSize = isSendHeapSize;
            return this;
        }

        public ReportBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ReportBuilder setUserText(String userText) {
            this.userText = userText;
            return this;
        }

        /**
         * The list is handed to the Report as is, not copied, so files added after createReport
         * also appear in reports already created from this builder.
         */
        public ReportBuilder addFile(FileInfo file) {
            this.files.add(file);
            return this;
        }

        public ReportBuilder setErrorType(ErrorType erType) {
            this.errorType = erType;
            return this;
        }

        public ReportBuilder setFirmware(String firmware) {
            this.firmware = firmware;
            return this;
        }

        public ReportBuilder setUiCategoryId(int uiCategoryId) {
            this.uiCategoryId = uiCategoryId;
            return this;
        }

        public ReportBuilder setAdditionalData(String additionalData) {
            this.additionalData = additionalData;
            return this;
        }

        public String getAdditionalData() {
            return additionalData;
        }

        /**
         * Can be called repeatedly; each call makes a new Report from the current values and turns
         * the accumulated body into a String at that moment.
         */
        public Report createReport() {
            return new Report(isManual, toSendLog, body.toString(), title, userText, files, errorType, appPackage, build, email, pushToken, isSendHeapSize, firmware, uiCategoryId);
        }

        public boolean isManual() {
            return isManual;
        }

        public boolean isToSendLog() {
            return toSendLog;
        }
    }
}
