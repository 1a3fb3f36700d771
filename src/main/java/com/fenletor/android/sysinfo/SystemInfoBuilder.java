/*
 * Assembles the full diagnostic text by starting from the SystemInfo block and then appending the
 * app, screen and runtime sections in that order. The app and screen sections print "unavailable"
 * when the Context is null. The system and runtime parts need no Context, so build(null) still
 * returns text.
 */
package com.fenletor.android.sysinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenletor.android.tools.SystemHelper;

public class SystemInfoBuilder {

    public String build(Context context){
        StringBuilder builder = new StringBuilder(getSysInfo());
        appInfo(builder, context);
        screenInfo(builder, context);
        runtimeInfo(builder);
        return builder.toString();
    }

    private void screenInfo(StringBuilder builder, Context context){
        builder.append("-- Screen info --\n");

        if (context == null) {
            builder.append("unavailable\n");
            return;
        }

        int px = SystemHelper.getScreenWidth(context);
        int py = SystemHelper.getScreenHeight(context);
        builder.append("Size: ").append(px).append("x").append(py).append("\n");

        float dpi = SystemHelper.getDensity(context);
        builder.append("Density: ").append(dpi).append("\n");
    }

    /**
     * The last line has no trailing newline, so this section must stay last, or a separator has to
     * be added before anything appended after it.
     */
    private void runtimeInfo(StringBuilder builder){
        Runtime runtime = Runtime.getRuntime();
        builder.append("-- Runtime info --\n");
        builder.append("Max mem: ").append(byteToMb(runtime.maxMemory())).append(" MB").append("\n");
        builder.append("Available processors: ").append(runtime.availableProcessors());
    }


    private void appInfo(StringBuilder builder, Context context){
        builder.append("-- App info --\n");

        if (context == null) {
            builder.append("unavailable\n");
            return;
        }

        // If the package lookup fails, the version is reported as "unknown" and the report carries
        // on.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String appVer = packageInfo != null ? packageInfo.versionName : "unknown";
        builder.append("App ver : ").append(appVer).append("\n");

    }

    /**
     * Integer division truncates, so 268435456 bytes gives 256 and anything under one megabyte
     * gives 0.
     */
    private int byteToMb(long bytes){
        return (int) (bytes/1024/1024);
    }

    private String getSysInfo(){
        return new SystemInfo().build();
    }
}
