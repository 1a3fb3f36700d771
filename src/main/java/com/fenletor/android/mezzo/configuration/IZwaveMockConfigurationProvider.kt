/*
 * Exposes one boolean flag, isUseMock, for choosing mock behaviour.
 */
package com.fenletor.android.mezzo.configuration

interface IZwaveMockConfigurationProvider {
    fun isUseMock(): Boolean
}
