/*
 * Singleton provider: the debug flag is fixed to false, and the staging flag comes from the
 * generated BuildConfig.
 */
package com.fenletor.android.mezzo.utils.buildInfo

import com.fenletor.android.mezzo.BuildConfig

internal object BuildProviderImpl : BuildProvider {
    override val isDebug: Boolean = false

    override val isStaging: Boolean = BuildConfig.IS_STAGING
}
