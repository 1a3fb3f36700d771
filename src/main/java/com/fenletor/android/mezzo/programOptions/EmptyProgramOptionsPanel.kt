/*
 * Renders one full-width line of description-coloured text in place of the option list. It takes
 * no parameters and keeps no state, so the caller alone decides when it appears. The padding
 * spaces it from neighbouring content.
 */
package com.fenletor.android.mezzo.programOptions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.compose.textDescriptionColor

/**
 * Shown in place of the options when the collection holds none for this screen.
 */
@Composable
internal fun EmptyProgramOptionsPanel() {
    Text(
        text = stringResource(R.string.program_options_empty),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        color = textDescriptionColor,
    )
}
