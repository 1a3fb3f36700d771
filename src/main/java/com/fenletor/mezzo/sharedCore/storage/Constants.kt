/*
 * Shared string constant named as the default model identifier.
 */
package com.fenletor.mezzo.sharedCore.storage

const val MODEL_DEFAULT_ID = "-1"
