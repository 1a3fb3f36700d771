/*
 * Lets a Java Class token resolve an instance from a Koin Scope through its KClass.
 */
package com.fenletor.android.mezzo.di

import org.koin.core.scope.Scope

fun <T : Any> Scope.getInstance(javaClass: Class<T>): T {
    return this.get(javaClass.kotlin)
}
