/*
 * Holds the user number used to address the hub's admin record.
 */
package com.fenletor.android.mezzo.api.requester.wireless

const val NUMBER_OF_ADMIN = 1
