/*
 * Stateless panel: the parent holds the text, the flags and the callbacks, and every edit goes
 * straight to onTextChanged, so the field shows only what the parent passes back in zonesNumber.
 * While isProgress is true the field is disabled and a spinner takes the place of the save button.
 * Otherwise the button is enabled only when isSave is true. inputError both marks the field as in
 * error and shows the range message below it.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.menu.security.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor

/**
 * The hub's number of zones: a numeric field, its range error, and a save button that shows
 * progress while a save runs.
 */
@Composable
fun ZonesNumberPanel(
    modifier: Modifier = Modifier,
    zonesNumber: String,
    isSave: Boolean,
    isProgress: Boolean,
    inputError: Boolean,
    onTextChanged: (String) -> Unit,
    onSaveClick: () -> Unit,
) {
    Column(modifier = modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.zones_number_title), color = textColor)
        // The number keyboard only sets the keyboard type and does not filter what is typed, so
        // parsing and range checks are left to the caller that sets inputError.
        TextField(
            value = zonesNumber,
            onValueChange = onTextChanged,
            isError = inputError,
            enabled = !isProgress,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
        )
        if (inputError) {
            Text(text = stringResource(R.string.security_settings_from_to_zones), color = textColor)
        }
        if (isProgress) {
            CircularProgressIndicator(modifier = Modifier.padding(vertical = 8.dp))
        } else {
            Button(onClick = onSaveClick, enabled = isSave, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.zones_number_save))
            }
        }
    }
}
