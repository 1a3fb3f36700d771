/*
 * Holds a single activation string value.
 */
package com.fenletor.android.mezzo.api.response.json

data class Message(
  val activation: String
)
