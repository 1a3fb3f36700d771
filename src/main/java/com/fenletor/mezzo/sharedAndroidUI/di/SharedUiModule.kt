/*
 * Koin module that registers a single StringProviderImpl, built from the Android context, as the
 * StringProvider.
 */
package com.fenletor.mezzo.sharedAndroidUI.di

import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val sharedUiModule = module {
    single<StringProvider> { StringProviderImpl(androidContext()) }
}
