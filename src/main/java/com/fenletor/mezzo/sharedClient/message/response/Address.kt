/*
 * A message target: either every user or one user identified by number.
 */
package com.fenletor.mezzo.sharedClient.message.response

sealed class Address {
    object AllUsers : Address()
    class ExactUser(val userId: Int) : Address()
}
