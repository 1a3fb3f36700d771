/*
 * Defines the app's fixed colours and wraps content in a Material theme. The palette follows the
 * darkTheme flag, which defaults to the system setting.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val colorPrimary = Color(0xFF2F80ED)
/**
 * getTextColor repeats this value as a literal for light themes, so changing it here does not
 * change that text colour.
 */
val colorPrimaryDark = Color(0xFF1B2433)
val colorSecondary = Color(0xFF5F6E80)
val mainBackgroundColor = Color(0xFF121A26)
val textColor = Color(0xFFFFFFFF)
val textDescriptionColor = Color(0xFFA9B4C2)
val alertDialogTextColor = Color(0xFFE3E8EF)
val errorColour = Color(0xFFE5484D)
val lineDividerColor = Color(0xFF2D3A4B)

/**
 * Text colour for the current theme: light text on the dark theme, dark text on the light one.
 */
@Composable
fun getTextColor(): Color = if (MaterialTheme.colors.isLight) Color(0xFF1B2433) else textColor

/**
 * Callers can force a mode regardless of the system setting, e.g. MezzoTheme(darkTheme = true).
 */
@Composable
fun MezzoTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (darkTheme) {
        // Surface uses the same dark colour as primaryVariant.
        darkColors(
            primary = colorPrimary,
            primaryVariant = colorPrimaryDark,
            secondary = colorSecondary,
            background = mainBackgroundColor,
            surface = colorPrimaryDark,
            error = errorColour,
        )
    } else {
        // The light palette sets no background or surface, so those keep Material's light
        // defaults, and colorPrimaryDark appears here only as primaryVariant.
        lightColors(
            primary = colorPrimary,
            primaryVariant = colorPrimaryDark,
            secondary = colorSecondary,
            error = errorColour,
        )
    }
    // getTextColor reads MaterialTheme.colors.isLight, which is true under the lightColors branch
    // and false under darkColors.
    MaterialTheme(colors = colors, content = content)
}
