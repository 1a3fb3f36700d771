/*
 * The two kinds of notification a web scene action can send.
 */
package com.fenletor.android.mezzo.scenes.screens.web

enum class WebActionType {
  EMAIL, PUSH
}
