/*
 * Lets an implementing type expose a read-only serial string.
 */
package com.fenletor.android.mezzo.model

interface HasSerial {
  val serial:String
}
