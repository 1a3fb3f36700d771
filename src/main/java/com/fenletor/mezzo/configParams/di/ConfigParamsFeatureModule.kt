/*
 * Registers one shared ZwaveConfigParamParserImpl as the ZwaveConfigParamParser binding in a Koin
 * module.
 */
package com.fenletor.mezzo.configParams.di

import com.fenletor.mezzo.configParams.feature.ZwaveConfigParamParser
import com.fenletor.mezzo.configParams.feature.ZwaveConfigParamParserImpl
import org.koin.dsl.module

fun configParamsFeatureModule() = module {
    single<ZwaveConfigParamParser> { ZwaveConfigParamParserImpl() }
}
