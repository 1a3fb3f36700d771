package com.fenletor.android.mezzo.configuration

import java.net.URI

/**
 * The one setting that points the cloud addresses the code names (endpoints list, factory API,
 * Z-Wave database, hub emulator) at another host, e.g. -Dmezzo.cloud=http://127.0.0.1:8080.
 */
const val CLOUD_HOST_PROPERTY = "mezzo.cloud"

/** [url] with its scheme and host replaced by the setting's, when it is set. */
fun onCloudHost(url: String): String =
    System.getProperty(CLOUD_HOST_PROPERTY)?.let { url.replaceFirst(Regex("^\\w+://[^/]+"), it.trimEnd('/')) } ?: url

/** The setting's host name, or [default]. */
fun cloudHostName(default: String): String = System.getProperty(CLOUD_HOST_PROPERTY)?.let { URI(it).host } ?: default
