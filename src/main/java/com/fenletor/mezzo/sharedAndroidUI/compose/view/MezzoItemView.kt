/*
 * Draws a menu row with an optional leading icon, a title, an optional subtitle and a right arrow.
 * The first overload does the layout, dims the whole row when disabled and decides whether it
 * takes clicks. The second turns a fixed drawable and a visibility flag into the first overload's
 * nullable icon, leaving the subtitle empty and the arrow shown.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenletor.mezzo.sharedAndroidUI.R
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textDescriptionColor

/**
 * A menu row: optional leading icon, title, optional subtitle and an end arrow. A null onClick
 * makes the row inert; a disabled row is dimmed.
 */
@Composable
fun MezzoItemView(
    title: String,
    subTitle: String? = null,
    @DrawableRes mainIcon: Int? = null,
    onClick: (() -> Unit)? = null,
    isNeedEndIcon: Boolean = true,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Order matters: alpha comes first so the icons dim along with the text, and clickable comes
    // before padding so the ripple and touch area cover the padded edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled && onClick != null) { onClick?.invoke() }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16dp gap is added only together with the icon, so rows without an icon start their
        // title at the 16dp padding.
        if (mainIcon != null) {
            Image(painterResource(mainIcon), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(16.dp))
        }
        // The weight pushes the end arrow to the right edge whatever the title length.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = textColor, fontSize = 16.sp)
            if (!subTitle.isNullOrEmpty()) {
                Text(text = subTitle, color = textDescriptionColor, fontSize = 13.sp)
            }
        }
        // The arrow is drawn at 16dp, smaller than the 24dp leading icon.
        if (isNeedEndIcon) {
            Image(painterResource(R.drawable.right_arrow), contentDescription = null, modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * The same row with its icon given as drawableRes, shown only when isLeadingIconVisible.
 */
@Composable
fun MezzoItemView(
    title: String,
    onClick: (() -> Unit)?,
    @DrawableRes drawableRes: Int,
    isLeadingIconVisible: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // takeIf yields null when the flag is false. So drawableRes with isLeadingIconVisible = false
    // becomes mainIcon = null, and neither the icon nor its spacer is drawn.
    MezzoItemView(
        title = title,
        mainIcon = drawableRes.takeIf { isLeadingIconVisible },
        onClick = onClick,
        enabled = enabled,
        modifier = modifier,
    )
}
