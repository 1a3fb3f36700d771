/*
 * Pairs a model name with an ordered list of SortedEntityOrderRequest entries.
 */
package com.fenletor.android.mezzo.api.request

data class SortedEntitiesOrderRequest(
    val model: String,
    val order: List<SortedEntityOrderRequest>)
