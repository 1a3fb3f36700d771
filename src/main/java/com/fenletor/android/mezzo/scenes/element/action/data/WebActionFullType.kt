/*
 * Lists three web action kinds, each tied when built to the string resource that labels it.
 */
package com.fenletor.android.mezzo.scenes.element.action.data

import androidx.annotation.StringRes

import com.fenletor.android.mezzo.R

enum class WebActionFullType(@StringRes val res: Int) {
    PUSH(R.string.new_scene_action_push_notification),
    EMAIL(R.string.new_scene_action_email),
    REQUEST(R.string.new_scene_action_web_request),
}
