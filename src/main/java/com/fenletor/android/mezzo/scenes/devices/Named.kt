/*
 * Gives any implementing type a read-only name string.
 */
package com.fenletor.android.mezzo.scenes.devices

interface Named {
    val name: String
}
