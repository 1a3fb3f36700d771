/*
 * Sealed root: subclasses must share its package and module, so a when over it can be exhaustive.
 */
package com.fenletor.android.mezzo.api.response.json.backendError

sealed class GeneralBackendError
