/*
 * Action setting one numbered channel to the given ChannelColours.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class ColourChannelActionData(val number: Int, val colours: ChannelColours) : ActionData
