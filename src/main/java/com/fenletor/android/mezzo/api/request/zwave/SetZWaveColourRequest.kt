/*
 * Wraps five colour channel levels in a colors object as a request body; the secondary constructor
 * copies them from the api model ZWaveColors.
 */
package com.fenletor.android.mezzo.api.request.zwave

class SetZWaveColourRequest(val colors: ZWaveColors) {

    class ZWaveColors(
        val whiteWarm: Int,
        val whiteCold: Int,
        val red: Int,
        val green: Int,
        val blue: Int
    ) {
        constructor(colors: com.fenletor.android.mezzo.api.model.ZWaveColors) : this(
            colors.whiteWarm,
            colors.whiteCold,
            colors.red,
            colors.green,
            colors.blue
        )
    }
}
