/*
 * Read-only debug and staging flags exposed through an interface.
 */
package com.fenletor.android.mezzo.utils.buildInfo

interface BuildProvider
{
    val isDebug: Boolean
    val isStaging: Boolean
}
