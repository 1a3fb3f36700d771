@file:JvmName("UnitConnectionKt")

package com.fenletor.android.mezzo.api.connection.implementation

// период пинга
internal const val WS_PING_PERIOD_SECONDS = 50L
// для обнаружения отваливания ws - несколько пингов подряд обломаются
internal const val WS_READ_TIMEOUT_SECONDS = 120L
