/*
 * Declares one boolean query, isNessCentral, for implementing hub types.
 */
package com.fenletor.mezzo.sphereUsers.interfaces

interface IHubType {

    fun isNessCentral(): Boolean
}
