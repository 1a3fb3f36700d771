package com.fenletor.android.mezzo

import org.koin.core.context.stopKoin

/** The app's Application as each Robolectric test creates it anew: the previous test's Koin is stopped first. */
class TestMezzoApplication : MezzoApplication() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
