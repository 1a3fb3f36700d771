/*
 * Shows one SkeletonBox at the full available width and a fixed 48.dp height, with no other
 * arguments passed.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.view.element

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SkeletonDemo() {
    // Default skeleton
    SkeletonBox(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
    )
}
