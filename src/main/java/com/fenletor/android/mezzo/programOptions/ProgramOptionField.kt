/*
 * Renders one program option as a Compose row, choosing a switch, a loading placeholder, a failed
 * box, a dropdown selection or a free-text editor from the field's type and load status. Every
 * user change leaves through onAction as an Edit or RowRefresh keyed by the definition number, so
 * the composables keep only local view state: text cursor position, dropdown visibility and a
 * measured height. The text-style children report their measured pixel height upward, and
 * ProgramOptionField hands that height to the refresh column so its icon lines up with the input
 * box. A small marker dot overlays the row while the normalized value differs from the factory
 * default.
 */
package com.fenletor.android.mezzo.programOptions

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dradetia.programoptions.domain.ProgramOptionValidator
import com.dradetia.programoptions.model.ProgramOptionDefinition
import com.dradetia.programoptions.model.ProgramOptionFieldState
import com.dradetia.programoptions.model.ProgramOptionFieldType
import com.dradetia.programoptions.model.ProgramOptionLoadStatus
import com.dradetia.programoptions.model.ProgramOptionValueNormalizer
import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.errorColour
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textDescriptionColor
import com.fenletor.mezzo.sharedAndroidUI.compose.view.MezzoItemSwitchView

/**
 * Fill colour of the customized-value dot drawn by ProgramOptionField.
 */
private val customizedMarkerColor = Color(0xFFFF9500)
/**
 * Switch options are carried as strings; only an exact "1" shows as checked, so null or any other
 * text, including "true", renders unchecked.
 */
private const val SWITCH_OFF_VALUE = "0"
private const val SWITCH_ON_VALUE = "1"

/**
 * Entry point for one option row; the branch order below decides which child renders, and a FAILED
 * status always beats the field type.
 */
@Composable
fun ProgramOptionField(
    field: ProgramOptionFieldState,
    onAction: (ProgramOptionsAction) -> Unit
) {
    // PENDING and LOADING are treated alike: both disable input and swap the refresh button for a
    // spinner.
    val isLoading =
        field.status == ProgramOptionLoadStatus.PENDING ||
            field.status == ProgramOptionLoadStatus.LOADING
    val density = LocalDensity.current
    // Keyed by the option number so a reused slot in a list starts over at 56.dp instead of
    // keeping another option's measured height; 56.dp is only the height used before the first
    // measurement arrives.
    val contentHeight = remember(field.definition.number) {
        mutableStateOf(56.dp)
    }
    // Children report raw pixels from onSizeChanged; converting with the current density keeps the
    // refresh column in dp, e.g. 168 px at density 3.0 becomes 56.dp.
    val onContentHeightChanged: (Int) -> Unit = { heightPx ->
        contentHeight.value = with(density) { heightPx.toDp() }
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // A switch that failed to load falls through to the generic row, so the failure shows as
        // FailedProgramOption with a red refresh icon instead of a switch.
        if (
            field.definition.type == ProgramOptionFieldType.SWITCH &&
            field.status != ProgramOptionLoadStatus.FAILED
        ) {
            SwitchProgramOptionField(
                field = field,
                onAction = onAction
            )
        } else {
            // The 96.dp minimum leaves room for the text field plus the hint line below it; the
            // end padding is smaller because the 48.dp refresh column supplies its own spacing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 96.dp)
                    .padding(
                        start = 16.dp,
                        end = 8.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f lets the input take all width left over after the fixed 48.dp refresh
                // column.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Loading is checked before FAILED and before type, so a STRINGS or TEXT
                    // option being reloaded always shows the read-only placeholder.
                    if (isLoading) {
                        LoadingProgramOption(
                            field = field,
                            onContentHeightChanged = onContentHeightChanged
                        )
                    } else if (field.status == ProgramOptionLoadStatus.FAILED) {
                        FailedProgramOption(
                            field = field,
                            onContentHeightChanged = onContentHeightChanged
                        )
                    } else if (field.definition.type == ProgramOptionFieldType.STRINGS) {
                        SelectionField(
                            field = field,
                            onAction = onAction,
                            onContentHeightChanged = onContentHeightChanged
                        )
                    } else {
                        EditableProgramOption(
                            field = field,
                            onAction = onAction,
                            onContentHeightChanged = onContentHeightChanged
                        )
                    }
                }

                // Passes the measured height so the spinner or icon centers on the input box
                // alone, not on the box plus the hint text below it.
                ProgramOptionRefreshControl(
                    field = field,
                    isLoading = isLoading,
                    contentHeight = contentHeight.value,
                    onAction = onAction
                )
            }
        }

        // Hidden during loading because the displayed value may not yet reflect the device;
        // applies to switch rows as well as text rows.
        if (isDifferentFromFactoryDefault(field) && !isLoading) {
            // Drawn last inside the outer Box so it paints on top of the row's content in the
            // top-end corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 7.dp,
                        end = 7.dp
                    )
                    .size(8.dp)
                    .background(
                        color = customizedMarkerColor,
                        shape = CircleShape
                    )
                    .semantics(mergeDescendants = false) {
                        // Gives the otherwise silent 8.dp dot a spoken description, since the
                        // colour alone carries its meaning.
                        contentDescription =
                            "${field.definition.title}, customized value, differs from default"
                    }
            )
        }
    }
}

/**
 * Refresh action column next to a program option field; its height follows the measured height
 * of the field content.
 */
@Composable
private fun ProgramOptionRefreshControl(
    field: ProgramOptionFieldState,
    isLoading: Boolean,
    contentHeight: Dp,
    onAction: (ProgramOptionsAction) -> Unit
) {
    // The width matches the minimum touch target, while the height comes from the parent's
    // measurement; before any measurement it is the 56.dp starting value.
    Box(
        modifier = Modifier.size(
            width = 48.dp,
            height = contentHeight
        ),
        contentAlignment = Alignment.Center
    ) {
        // No refresh can be requested while a load is running, because the button is replaced
        // rather than disabled.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorPrimary,
                strokeWidth = 2.dp
            )
        } else {
            // Emits RowRefresh with only the option number; whatever reloads the value is left to
            // the action handler.
            IconButton(
                onClick = {
                    onAction(ProgramOptionsAction.RowRefresh(field.definition.number))
                },
                modifier = Modifier.fillMaxSize()
            ) {
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = stringResource(
                        R.string.program_options_refresh_description,
                        field.definition.title
                    ),
                    modifier = Modifier.size(32.dp),
                    tint = if (field.status == ProgramOptionLoadStatus.FAILED) {
                        errorColour
                    } else {
                        colorPrimary
                    }
                )
            }
        }
    }
}

/**
 * Switch variant of a row, used only when the status is not FAILED; it has no measured-height
 * plumbing and uses a fixed 64.dp refresh box instead.
 */
@Composable
internal fun SwitchProgramOptionField(
    field: ProgramOptionFieldState,
    onAction: (ProgramOptionsAction) -> Unit
) {
    // Same rule as ProgramOptionField, recomputed here because this composable is also called
    // directly, e.g. by the previews.
    val isLoading =
        field.status == ProgramOptionLoadStatus.PENDING ||
            field.status == ProgramOptionLoadStatus.LOADING

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 96.dp)
            .padding(
                start = 0.dp,
                end = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An error message replaces the hint as subtitle; the toggle is disabled when the option
        // is not settable or still loading, so no Edit is sent mid-load.
        MezzoItemSwitchView(
            title = field.definition.title,
            subtitle = field.errorMessage ?: field.definition.hint,
            isChecked = field.displayedValue == SWITCH_ON_VALUE,
            onCheckedChange = { checked ->
                onAction(
                    ProgramOptionsAction.Edit(
                        number = field.definition.number,
                        value = if (checked) SWITCH_ON_VALUE else SWITCH_OFF_VALUE
                    )
                )
            },
            modifier = Modifier.weight(1f),
            isEnabled = field.definition.allowSet && !isLoading
        )

        // Fixed 64.dp height because MezzoItemSwitchView reports no size here; the refresh icon is
        // always primary-coloured since this path never sees FAILED.
        Box(
            modifier = Modifier.size(
                width = 48.dp,
                height = 64.dp
            ),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = colorPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                IconButton(
                    onClick = {
                        onAction(ProgramOptionsAction.RowRefresh(field.definition.number))
                    },
                    modifier = Modifier.fillMaxSize()
                ) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = stringResource(
                            R.string.program_options_refresh_description,
                            field.definition.title
                        ),
                        modifier = Modifier.size(32.dp),
                        tint = colorPrimary
                    )
                }
            }
        }
    }
}

/**
 * Read-only placeholder shown while a value is loading; it mimics the final field's shape,
 * including trailing icons, but nothing in it reacts to input.
 */
@Composable
internal fun LoadingProgramOption(
    field: ProgramOptionFieldState,
    onContentHeightChanged: (Int) -> Unit = {}
) {
    // Falls back to the definition's default, then to "", so the placeholder is never blank when a
    // default exists.
    val rawDisplayedValue = field.displayedValue ?: field.definition.defaultValue.orEmpty()
    // STRINGS values are stored as an index into definition.values; e.g. "1" with values ["A",
    // "B"] shows "B", while "5" or "x" shows an empty field because getOrNull or toIntOrNull
    // yields null.
    val displayedValue = if (field.definition.type == ProgramOptionFieldType.STRINGS) {
        val selectedIndex = rawDisplayedValue.toIntOrNull()
        selectedIndex?.let { field.definition.values.getOrNull(it) }.orEmpty()
    } else {
        rawDisplayedValue
    }

    // Disabled, so it is drawn with the disabled colours from programOptionTextFieldColors and
    // onValueChange is never reached.
    OutlinedTextField(
        value = displayedValue,
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { onContentHeightChanged(it.height) },
        enabled = false,
        readOnly = field.definition.type == ProgramOptionFieldType.STRINGS,
        label = {
            Text(text = field.definition.title)
        },
        trailingIcon = if (field.definition.type == ProgramOptionFieldType.STRINGS) {
            {
                // Decorative only: mirrors SelectionField's arrow so the row keeps its layout when
                // loading finishes.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null
                )
            }
        } else if (field.definition.allowClear && displayedValue.isNotEmpty()) {
            {
                // Mirrors EditableProgramOption's clear button, but as a bare icon with no click
                // handler.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        } else {
            null
        },
        visualTransformation = field.visualTransformation(),
        singleLine = true,
        colors = programOptionTextFieldColors()
    )
    // The hint sits outside the measured text field, which is why the refresh column ignores its
    // height.
    Text(
        text = field.definition.hint.orEmpty(),
        color = textDescriptionColor
    )
}

/**
 * Shown when loading failed: a fixed 56.dp red-bordered box with the title, and the error message
 * below it.
 */
@Composable
internal fun FailedProgramOption(
    field: ProgramOptionFieldState,
    onContentHeightChanged: (Int) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed height means the refresh column always measures 56.dp in this state, keeping
        // the retry icon aligned with the box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .onSizeChanged { onContentHeightChanged(it.height) }
                .border(
                    width = 1.dp,
                    color = errorColour,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = field.definition.title,
                color = errorColour
            )
        }
        // An absent error message renders an empty line rather than removing the line, so the row
        // height stays stable.
        Text(
            text = field.errorMessage.orEmpty(),
            color = errorColour
        )
    }
}

/**
 * Free-text editor; it keeps a local TextFieldValue so cursor and selection survive while each
 * keystroke also goes out as an Edit action.
 */
@Composable
internal fun EditableProgramOption(
    field: ProgramOptionFieldState,
    onAction: (ProgramOptionsAction) -> Unit,
    onContentHeightChanged: (Int) -> Unit = {}
) {
    // Validation runs on every recomposition against the displayed value, but its message only
    // shows once the user has edited.
    val validation = ProgramOptionValidator.validate(
        definition = field.definition,
        rawValue = field.displayedValue
    )
    // Suppresses complaints about values that came from the device and were never touched, e.g. an
    // out-of-range stored value.
    val validationMessage = if (field.isEdited) validation.message else null
    val inputValue = field.displayedValue.orEmpty()
    // Keyed by option number so switching to another option discards the old text; the cursor
    // starts at the end, e.g. "30" gives a cursor at 2.
    val inputValueState = remember(field.definition.number) {
        androidx.compose.runtime.mutableStateOf(
            TextFieldValue(
                text = inputValue,
                selection = TextRange(inputValue.length)
            )
        )
    }

    // Resyncs the local copy when the value arrives from outside, such as after a refresh or a
    // clear.
    LaunchedEffect(inputValue) {
        // Skipped when the incoming text equals what the user just typed, which would otherwise
        // reset the cursor to the end on every keystroke.
        if (inputValue != inputValueState.value.text) {
            inputValueState.value = TextFieldValue(
                text = inputValue,
                selection = TextRange(inputValue.length)
            )
        }
    }

    // Local state is updated before the action is sent, so the field echoes input immediately even
    // if the state holder is slower.
    OutlinedTextField(
        value = inputValueState.value,
        onValueChange = { value ->
            inputValueState.value = value
            onAction(ProgramOptionsAction.Edit(field.definition.number, value.text))
        },
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { onContentHeightChanged(it.height) },
        enabled = field.definition.allowSet,
        label = {
            Text(text = field.definition.title)
        },
        trailingIcon = if (
            field.definition.allowClear &&
            !field.displayedValue.isNullOrEmpty()
        ) {
            {
                // Sends Edit with a null value rather than an empty string; the field's text then
                // follows whatever displayedValue becomes, through the LaunchedEffect above.
                IconButton(
                    onClick = {
                        onAction(
                            ProgramOptionsAction.Edit(
                                number = field.definition.number,
                                value = null
                            )
                        )
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            }
        } else {
            null
        },
        isError = field.errorMessage != null ||
            (field.isEdited && !validation.isValid),
        visualTransformation = field.visualTransformation(),
        singleLine = true,
        colors = programOptionTextFieldColors()
    )
    // Priority is errorMessage, then validation message, then hint, then an empty line; red is
    // used only for the first two.
    Text(
        text = field.errorMessage
            ?: validationMessage
            ?: field.definition.hint.orEmpty(),
        color = if (field.errorMessage != null || validationMessage != null) {
            errorColour
        } else {
            textDescriptionColor
        }
    )
}

/**
 * Dropdown choice field; the stored value is the chosen entry's index as a string, and the text
 * shows that entry's label.
 */
@Composable
internal fun SelectionField(
    field: ProgramOptionFieldState,
    onAction: (ProgramOptionsAction) -> Unit,
    onContentHeightChanged: (Int) -> Unit = {}
) {
    // Not keyed by option number, unlike the other remembered state; it only tracks whether the
    // menu is open.
    var expanded by remember { mutableStateOf(false) }
    // A null, non-numeric or out-of-range index leaves both the text and the menu highlight empty.
    val selectedIndex = field.displayedValue?.toIntOrNull()
    val selectedValue =
        selectedIndex?.let { index -> field.definition.values.getOrNull(index) }.orEmpty()

    Box(modifier = Modifier.fillMaxWidth()) {
        // Read-only, so typing is impossible and focusing it does not open the menu; the overlay
        // Box below handles taps.
        OutlinedTextField(
            value = selectedValue,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { onContentHeightChanged(it.height) },
            enabled = field.definition.allowSet,
            readOnly = true,
            label = {
                Text(text = field.definition.title)
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null
                )
            },
            singleLine = true,
            colors = programOptionTextFieldColors()
        )

        if (field.definition.allowSet) {
            // A transparent overlay over the 56.dp input area catches taps that the read-only text
            // field would otherwise swallow; it is omitted entirely when the option cannot be set.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = LocalIndication.current
                    ) {
                        expanded = true
                    }
            )
        }

        // Fills the width of the enclosing Box and paints the app background behind the items.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(mainBackgroundColor)
        ) {
            // Each item sends its position, not its label, e.g. tapping the second entry sends
            // Edit(number, "1"), then closes the menu.
            field.definition.values.forEachIndexed { index, value ->
                DropdownMenuItem(
                    onClick = {
                        onAction(
                            ProgramOptionsAction.Edit(
                                number = field.definition.number,
                                value = index.toString()
                            )
                        )
                        expanded = false
                    },
                    modifier = Modifier.background(
                        if (selectedIndex != null && index == selectedIndex) {
                            // Highlights the current choice with a translucent primary tint.
                            colorPrimary.copy(alpha = 0.35f)
                        } else {
                            mainBackgroundColor
                        }
                    )
                ) {
                    Text(text = value)
                }
            }
        }
    }
    // Unlike EditableProgramOption, no local validation runs here; only an errorMessage turns this
    // line red.
    Text(
        text = field.errorMessage ?: field.definition.hint.orEmpty(),
        color = if (field.errorMessage != null) errorColour else textDescriptionColor
    )
}

/**
 * Sensitive options are masked in both the loading placeholder and the editor; the underlying text
 * passed to onAction stays unmasked.
 */
private fun ProgramOptionFieldState.visualTransformation(): VisualTransformation {
    return if (definition.sensitive) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }
}

/**
 * Decides whether the customized dot appears by comparing the normalized displayed value with the
 * normalized default.
 */
private fun isDifferentFromFactoryDefault(
    field: ProgramOptionFieldState
): Boolean {
    // Read-only options never get a dot; neither do options with no default that cannot be
    // cleared, since there is nothing to compare against, e.g. defaultValue null and allowClear
    // false returns false whatever the value.
    if (!field.definition.allowSet || (
            field.definition.defaultValue == null &&
                !field.definition.allowClear
            )
    ) {
        return false
    }

    // Both sides pass through the same normalizer so formatting differences the normalizer removes
    // do not count as a change.
    val currentValue = ProgramOptionValueNormalizer.normalize(
        definition = field.definition,
        rawValue = field.displayedValue
    )
    val defaultValue = ProgramOptionValueNormalizer.normalize(
        definition = field.definition,
        rawValue = field.definition.defaultValue
    )
    // For clearable options an empty value and an empty default count as equal.
    return if (
        field.definition.allowClear &&
        currentValue.isNullOrEmpty() &&
        defaultValue.isNullOrEmpty()
    ) {
        false
    } else {
        // Plain string comparison; e.g. with a default of "30", a displayed value that still
        // normalizes to the same text as "30" gives false, and one that normalizes to "45" gives
        // true.
        currentValue != defaultValue
    }
}

/**
 * Shared by all three outlined fields so loading, editing and selection look alike; disabled parts
 * use the description colour, which greys out the loading placeholder.
 */
@Composable
private fun programOptionTextFieldColors(): TextFieldColors {
    return TextFieldDefaults.outlinedTextFieldColors(
        textColor = textColor,
        disabledTextColor = textDescriptionColor,
        cursorColor = textColor,
        focusedBorderColor = colorPrimary,
        unfocusedBorderColor = textDescriptionColor,
        disabledBorderColor = textDescriptionColor,
        errorBorderColor = errorColour,
        trailingIconColor = textColor,
        disabledTrailingIconColor = textDescriptionColor,
        focusedLabelColor = colorPrimary,
        unfocusedLabelColor = textDescriptionColor,
        disabledLabelColor = textDescriptionColor,
        errorLabelColor = errorColour
    )
}

/**
 * Builds a sample field state for the previews; the definition always uses number 1, title "Entry
 * delay", default "30" and max 999, and only the listed parameters vary.
 */
private fun previewField(
    editedValue: String? = null,
    isEdited: Boolean = false,
    status: ProgramOptionLoadStatus = ProgramOptionLoadStatus.LOADED,
    errorMessage: String? = null,
    type: ProgramOptionFieldType = ProgramOptionFieldType.TEXT,
    deviceValue: String = "30",
    values: List<String> = emptyList(),
    hint: String? = null,
    allowClear: Boolean = false,
    allowSet: Boolean = true
): ProgramOptionFieldState {
    // values only matter when type is STRINGS; for other types an empty list is passed through
    // unused.
    return ProgramOptionFieldState(
        definition = ProgramOptionDefinition(
            number = 1,
            displayNumber = "1",
            position = 1,
            title = "Entry delay",
            type = type,
            defaultValue = "30",
            values = values,
            hint = hint,
            allowSet = allowSet,
            allowClear = allowClear,
            max = 999
        ),
        deviceValue = deviceValue,
        editedValue = editedValue,
        isEdited = isEdited,
        status = status,
        errorMessage = errorMessage
    )
}

/**
 * Previews call the child composables directly, so the routing in ProgramOptionField and the
 * customized dot never appear here.
 */
@Preview(showBackground = true)
@Composable
private fun LoadingProgramOptionPreview() {
    MezzoTheme {
        LoadingProgramOption(
            field = previewField(status = ProgramOptionLoadStatus.LOADING)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun FailedProgramOptionPreview() {
    // Shows the red bordered box with "retry" as the error line below.
    MezzoTheme {
        FailedProgramOption(
            field = previewField(
                status = ProgramOptionLoadStatus.FAILED,
                errorMessage = "retry"
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EditableProgramOptionPreview() {
    MezzoTheme {
        // allowClear is true, so the clear button appears whenever the displayed value is
        // non-empty.
        EditableProgramOption(
            field = previewField(allowClear = true),
            onAction = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SelectionFieldPreview() {
    MezzoTheme {
        // Supplies two labels so an index-based displayed value has entries to resolve to.
        SelectionField(
            field = previewField(
                type = ProgramOptionFieldType.STRINGS,
                deviceValue = "1",
                values = listOf("Only Keypad", "Keypad+RIO")
            ),
            onAction = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SwitchProgramOptionFieldPreview() {
    MezzoTheme {
        SwitchProgramOptionField(
            field = previewField(
                type = ProgramOptionFieldType.SWITCH,
                deviceValue = "1"
            ),
            onAction = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun LoadingSwitchProgramOptionFieldPreview() {
    MezzoTheme {
        // LOADING status disables the switch and shows the spinner in place of the refresh button.
        SwitchProgramOptionField(
            field = previewField(
                type = ProgramOptionFieldType.SWITCH,
                status = ProgramOptionLoadStatus.LOADING
            ),
            onAction = {}
        )
    }
}
