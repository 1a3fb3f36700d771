/*
 * Supplies the platform module, binding CoroutineDispatcher to Dispatchers.IO as one shared
 * instance.
 */
package com.fenletor.mezzocommon.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module

fun platformModules(): Module = module {
    single<CoroutineDispatcher> { Dispatchers.IO }
}
