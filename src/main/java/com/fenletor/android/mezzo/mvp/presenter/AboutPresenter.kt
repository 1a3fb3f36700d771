package com.fenletor.android.mezzo.mvp.presenter

/**
 * Private to this file, so no other presenter can refer to this code.
 */
private const val ERROR_HUB_DURING_SYNC = -10001
