/*
 * Serializable wrapper for the response's top-level accounts array.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AccountListJson private constructor(
    val accounts: List<AccountJson>
)
