package com.fenletor.mezzo.programOptions.di

import com.fenletor.mezzo.programOptions.data.repository.ProgramOptionsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The errors repository; its storage and hub API come from the platform's dependencies.
 */
fun programOptionsFeatureModule(): Module = module {
    single { ProgramOptionsRepository(get(), get(), get()) }
}
