package com.fenletor.android.mezzo

import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * The app's Application as each Robolectric test creates it anew: the previous test's Koin is
 * stopped, and the app's content providers (its own and Firebase's start-up) run before onCreate, as
 * Android does.
 */
class TestMezzoApplication : MezzoApplication() {
    override fun onCreate() {
        stopKoin()
        Robolectric.setupContentProvider(MezzoContentProvider::class.java, MezzoContentProvider.AUTHORITY)
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
