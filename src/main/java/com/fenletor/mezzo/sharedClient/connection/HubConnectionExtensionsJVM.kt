package com.fenletor.mezzo.sharedClient.connection

import com.fenletor.mezzo.sharedClient.exceptions.parser.IllegalUserAddressException
import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import kotlin.reflect.KClass

// Exceptions after which receiving is retried instead of rethrown
val retryExceptionOnReceive: List<KClass<out Throwable>> = listOf(
    NotImplementedError::class,
    IllegalUserAddressException::class,
    ParseException::class
)
