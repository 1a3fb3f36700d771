/*
 * Draws a two-state toggle as a 62 by 30 dp rounded track with a round thumb that slides from side
 * to side, or three bouncing dots while loading. MezzoSwitch keeps no checked state of its own. A
 * tap reports the opposite of the current checked value through the callback, and the thumb moves
 * only after the caller passes the new value back in. Thumb position and opacity changes animate
 * over 150 ms, and BouncingDotsLoader draws the loading indicator.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.view.element

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.colorSecondary

/**
 * Taps are ignored while the switch is disabled or loading, and both states fade the track and
 * thumb to half opacity.
 */
@Composable
fun MezzoSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    loading: Boolean = false,
    onCheckedClickListener: (checked: Boolean) -> Unit,
    enabled: Boolean = true,
    checkedColor: Color = colorPrimary,
    uncheckedColor: Color = colorSecondary,
    trackColor: Color = Color.White,
    thumbColor: Color = Color(0xFF9E9E9E)
) {

    val isInteractive = enabled && !loading
    // The target never changes, so the thumb always settles at 26 dp.
    val thumbSize by animateDpAsState(
        targetValue = 26.dp,
        animationSpec = tween(150),
        label = "thumbSize"
    )
    // The offset is measured from the track's center at 31 dp. Checked puts the thumb center at 47
    // dp, so the 26 dp circle ends 2 dp from the right edge (47 + 13 = 60 of 62). Unchecked
    // mirrors this with a center at 15 dp on the left.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) 16.dp else (-16.dp),
        animationSpec = tween(150),
        label = "thumbOffset"
    )
    val trackAlpha by animateFloatAsState(
        targetValue = if (isInteractive) 1f else 0.5f,
        animationSpec = tween(150),
        label = "trackAlpha"
    )

    // The gesture block below restarts only when isInteractive changes. It reads checked and the
    // callback through these holders so it sees the latest values, not the ones captured when it
    // started.
    val currentIsChecked by rememberUpdatedState(checked)
    val currentOnCheckedClick by rememberUpdatedState(onCheckedClickListener)

    // Anchor Composable
    Box(
        modifier = modifier
            .width(62.dp)
            .height(30.dp)
            .pointerInput(isInteractive) {
                // When the switch is not interactive, the block returns at once and installs no
                // tap detector.
                if (isInteractive) {
                    detectTapGestures {
                        // Reports the requested new state without flipping checked here; the
                        // visible change comes from the caller.
                        currentOnCheckedClick(!currentIsChecked)
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {

        //track
        Canvas(
            modifier = Modifier
                .width(62.dp)
                .height(30.dp),
            onDraw = {
                val trackColor = (if(checked == !loading) checkedColor else uncheckedColor).copy(alpha = trackAlpha)
                val trackRadius = 30.dp.toPx() / 2
                drawRoundRect(
                    color = trackColor,
                    topLeft = Offset.Zero,
                    size = Size(62.dp.toPx(), 30.dp.toPx()),
                    cornerRadius = CornerRadius(trackRadius, trackRadius),
                    style = Fill
                )
            }
        )

        // While loading, the dots take the thumb's place, so the switch shows no thumb position.
        if (loading) {
            BouncingDotsLoader(
                color = thumbColor.copy(alpha = trackAlpha)
            )
        } else {
            Box(
                modifier = Modifier
                    .offset(x = thumbOffset)
                    .size(thumbSize),
                contentAlignment = Alignment.Center
            ) {
                // When checked, the thumb is filled with the trackColor parameter, which is white
                // by default; otherwise it uses thumbColor. Both take the animated alpha.
                Canvas(
                    modifier = Modifier.size(thumbSize),
                    onDraw = {
                        val thumbColor =
                            (if (checked) trackColor else thumbColor).copy(alpha = trackAlpha)
                        val radius = thumbSize.toPx() / 2
                        drawCircle(
                            color = thumbColor,
                            radius = thumbSize.toPx() / 2,
                            center = Offset(radius, radius)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Places three dots in a row, each in a 16 dp cell with 1 dp gaps, so the row is 50 dp wide by
 * default inside the 62 dp track.
 */
@Composable
private fun BouncingDotsLoader(
    color: Color,
    size: Dp = 16.dp,
    spacing: Dp = 1.dp
) {
    val infiniteTransition = rememberInfiniteTransition(label = "bouncing")

    // Each dot moves 8 pixels up and back, taking 400 ms for each direction and repeating forever.
    val offset1 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -8f,
        animationSpec = infiniteRepeatable(tween(400, delayMillis = 0), RepeatMode.Reverse),
        label = "dot1"
    )

    // Each later dot's tween has a delay 133 ms longer than the one before it, which keeps the
    // dots moving out of step.
    val offset2 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -8f,
        animationSpec = infiniteRepeatable(tween(400, delayMillis = 133), RepeatMode.Reverse),
        label = "dot2"
    )

    val offset3 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -8f,
        animationSpec = infiniteRepeatable(tween(400, delayMillis = 266), RepeatMode.Reverse),
        label = "dot3"
    )

    Row(horizontalArrangement = Arrangement.spacedBy(spacing), verticalAlignment = Alignment.CenterVertically) {
        // Center and radius are raw pixel values, not converted from dp. An offset1 of -8 lifts
        // the center from y 16 to y 8.
        Canvas(modifier = Modifier.size(size), onDraw = {
            drawCircle(color = color, radius = size.value, center = Offset(16f,
                y = 16f+ offset1
            ))
        })
        Canvas(modifier = Modifier.size(size), onDraw = {
            drawCircle(color = color, radius = size.value, center = Offset(16f,
                y = 16f+ offset2
            ))
        })
        Canvas(modifier = Modifier.size(size), onDraw = {
            drawCircle(color = color, radius = size.value, center = Offset(16f,
                y = 16f+ offset3
            ))
        })
    }

}

@Preview
@Composable
private fun MezzoMaterial3SwitchPreview() {
    MezzoTheme(true) {
    }
}
