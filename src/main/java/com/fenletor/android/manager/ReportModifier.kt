package com.fenletor.android.manager

import android.provider.Settings
import com.fenletor.android.reporter.Report

/**
 * Single-method interface, so a lambda can be passed as modifier.
 */
fun interface ReportModifier {

    /**
     * @param builder that contain data that should be included into Report.
     */
    @Throws(Settings.SettingNotFoundException::class)
    fun modify(builder: Report.ReportBuilder)

}
