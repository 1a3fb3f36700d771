/*
 * Abstracts looking up a cloud configuration by server and environment name, and storing a mutable
 * set of endpoints.
 */
package com.fenletor.android.mezzo.configuration

import android.content.Context
import com.fenletor.android.mezzo.model.Endpoint

interface IEndpointsRepository {
    fun getConfig(context: Context, server: String, environment: String) : ICloudConfigurationProvider
    fun getEndpoints(): MutableSet<Endpoint>
    fun setEndpoints(endpoints: MutableSet<Endpoint>)
}
