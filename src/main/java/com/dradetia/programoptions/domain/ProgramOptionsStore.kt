/*
 * Keeps a StateFlow of screen state for one named program option collection and moves each option
 * between device reads, user edits and device writes. load fetches the definitions from the
 * repository, rebuilds the field states, then reads values through group reads with a per-option
 * fallback. submit validates the changed settable options and writes them one by one. Methods that
 * talk to the transport hold operationMutex, so only one of them runs at a time; edit, reset and
 * stageDefaults change state without it. When a load or submit is cancelled, the numbers whose
 * device value is unknown are stored as an interrupted operation, and continueInterruptedOperation
 * rereads them or reconciles them before resubmitting.
 */
package com.dradetia.programoptions.domain

import com.dradetia.programoptions.factory.ProgramCollectionRepository
import com.dradetia.programoptions.group.GroupProgramOptionReadPlanner
import com.dradetia.programoptions.group.GroupProgramOptionResult
import com.dradetia.programoptions.group.PlannedGroupProgramOptionRead
import com.dradetia.programoptions.model.InterruptedProgramOptionOperation
import com.dradetia.programoptions.model.ProgramOptionCollection
import com.dradetia.programoptions.model.ProgramOptionDefinition
import com.dradetia.programoptions.model.ProgramOptionFieldState
import com.dradetia.programoptions.model.ProgramOptionLoadStatus
import com.dradetia.programoptions.model.ProgramOptionOperationKind
import com.dradetia.programoptions.model.ProgramOptionValueNormalizer
import com.dradetia.programoptions.model.ProgramOptionsScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProgramOptionsStore(
    private val collectionName: String,
    private val collections: ProgramCollectionRepository,
    private val transport: ProgramOptionDeviceTransport,
) {
    /**
     * Mutex is not reentrant, so the locked entry points call private helpers that expect the
     * caller to hold the lock already.
     */
    private val operationMutex = Mutex()
    private val mutableState = MutableStateFlow(ProgramOptionsScreenState(collectionName))
    val state: StateFlow<ProgramOptionsScreenState> = mutableState.asStateFlow()

    suspend fun load() {
        operationMutex.withLock {
            // Keep the existing field states so typed values survive the reload.
            val registers = mutableState.value.fields.associateBy { it.definition.number }
            mutableState.value = ProgramOptionsScreenState(collectionName, isLoadingCollection = true)
            val collection = try {
                collections.get(collectionName)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                // A failed fetch leaves a state with no fields and only the error, so earlier
                // edits are gone. Returning from withLock releases the mutex.
                mutableState.value =
                    ProgramOptionsScreenState(
                        collectionName,
                        errorMessage = cause.message ?: "Unable to load Program Options collection",
                    )
                return
            }

            // Reused fields take the new definition and a fresh status. For example, an old field
            // for number 7 with editedValue "5" becomes PENDING with "5" still staged if 7 is
            // readable, or NOT_READABLE otherwise.
            val fields =
                collection.options.map { definition ->
                    registers[definition.number]?.copy(
                        definition = definition,
                        status = loadStatus(definition),
                        errorMessage = null,
                    ) ?: ProgramOptionFieldState(definition, status = loadStatus(definition))
                }
            mutableState.value = ProgramOptionsScreenState(collectionName, collection.version, fields, isReading = true)
            try {
                readCollection(collection)
            } catch (cause: CancellationException) {
                // readCollection marks every readable option LOADING before any request, and each
                // read moves it to LOADED or FAILED. So the numbers still LOADING at cancellation
                // are the ones whose value was never read.
                recordInterruption(
                    ProgramOptionOperationKind.LOAD,
                    loadingNumbers(),
                    cause.message ?: "Program Options loading was interrupted",
                )
                mutableState.value = mutableState.value.copy(isReading = false)
                throw cause
            } catch (cause: Throwable) {
                // Other failures clear the reading flag and propagate without recording an
                // interruption.
                mutableState.value = mutableState.value.copy(isReading = false)
                throw cause
            }
            mutableState.value = mutableState.value.copy(isReading = false)
        }
    }

    fun edit(
        number: Int,
        value: String?,
    ) {
        // edit does not take the mutex, so it can run while a read or write is suspended. A number
        // that matches no field leaves the fields as they were, and a null value is kept as a
        // staged edit.
        val current = mutableState.value
        val fields =
            current.fields.map { field ->
                if (field.definition.number == number) {
                    // isEdited is set even when the typed value equals the device value.
                    field.copy(editedValue = value, isEdited = true, errorMessage = null)
                } else {
                    field
                }
            }
        mutableState.value = current.copy(fields = fields)
    }

    fun reset() {
        val current = mutableState.value
        // Clears edits and error messages on every field but leaves device values and load
        // statuses alone.
        val fields = current.fields.map { field -> field.copy(editedValue = null, isEdited = false, errorMessage = null) }
        mutableState.value = current.copy(fields = fields)
    }

    fun stageDefaults() {
        val current = mutableState.value
        val fields =
            current.fields.map { field ->
                if (field.definition.allowSet && (field.definition.defaultValue != null || field.definition.allowClear)) {
                    field.copy(
                        editedValue = field.definition.defaultValue,
                        isEdited = true,
                        errorMessage = null,
                    )
                } else {
                    field
                }
            }
        mutableState.value = current.copy(fields = fields)
    }

    suspend fun retry(number: Int) {
        // Rereads a single option; unknown or unreadable numbers change nothing.
        operationMutex.withLock { readField(number) }
    }

    suspend fun refresh() {
        // Calls load without locking, because load takes operationMutex itself.
        load()
    }

    suspend fun submit() {
        operationMutex.withLock { submitChangedFields() }
    }

    suspend fun continueInterruptedOperation() {
        operationMutex.withLock {
            // The interruption is cleared before resuming. A second cancellation then records a
            // fresh one, and a kind other than LOAD or SUBMIT is dropped.
            val interrupted = mutableState.value.interruptedOperation ?: return
            mutableState.value = mutableState.value.copy(interruptedOperation = null)
            when (interrupted.kind) {
                ProgramOptionOperationKind.LOAD -> continueLoad(interrupted.uncertainNumbers)
                ProgramOptionOperationKind.SUBMIT -> continueSubmit(interrupted.uncertainNumbers)
                else -> Unit
            }
        }
    }

    private suspend fun submitChangedFields() {
        val changed = mutableState.value.fields.filter { it.hasChange && it.definition.allowSet }
        // Validation stops at the first invalid field. Only that field gets a message, and no
        // write is sent for any field.
        changed.firstOrNull { field ->
            !ProgramOptionValidator.validate(field.definition, field.editedValue).isValid
        }?.let { invalid ->
            replaceField(
                invalid.copy(
                    errorMessage =
                        ProgramOptionValidator.validate(
                            invalid.definition,
                            invalid.editedValue,
                        ).message,
                ),
            )
            return
        }

        mutableState.value = mutableState.value.copy(isSubmitting = true)
        // Holds the number whose write has been sent but not settled. It is reset only after
        // submitField returns, so a cancellation during a write names that option, while earlier
        // writes are already settled in state.
        var uncertainField: Int? = null
        try {
            changed.forEach { field ->
                uncertainField = field.definition.number
                submitField(field)
                uncertainField = null
            }
        } catch (cause: CancellationException) {
            recordInterruption(
                ProgramOptionOperationKind.SUBMIT,
                setOfNotNull(uncertainField),
                cause.message ?: "Program Options submission was interrupted",
            )
            mutableState.value = mutableState.value.copy(isSubmitting = false)
            throw cause
        } catch (cause: Throwable) {
            mutableState.value = mutableState.value.copy(isSubmitting = false)
            throw cause
        }
        mutableState.value = mutableState.value.copy(isSubmitting = false)
    }

    private suspend fun continueLoad(registers: Set<Int>) {
        mutableState.value = mutableState.value.copy(isReading = true)
        var uncertainField: Int? = null
        try {
            // Each uncertain number is read with readField, one request each, with no group reads.
            registers.forEach { register ->
                uncertainField = register
                readField(register)
                uncertainField = null
            }
        } catch (cause: CancellationException) {
            recordInterruption(
                ProgramOptionOperationKind.LOAD,
                setOfNotNull(uncertainField) + loadingNumbers(),
                cause.message ?: "Program Options loading was interrupted",
            )
            mutableState.value = mutableState.value.copy(isReading = false)
            throw cause
        } catch (cause: Throwable) {
            mutableState.value = mutableState.value.copy(isReading = false)
            throw cause
        }
        mutableState.value = mutableState.value.copy(isReading = false)
    }

    private suspend fun continueSubmit(registers: Set<Int>) {
        mutableState.value = mutableState.value.copy(isSubmitting = true)
        val reconciled = try {
            // The call comes before && so that every register is reconciled even after one returns
            // false; with reconciled first, the && would skip the rest. For example, with
            // registers {3, 4}, if 3 fails the result is false but 4 is still read.
            registers.fold(true) { reconciled, register ->
                reconcileUncertainField(register) && reconciled
            }
        } catch (cause: CancellationException) {
            recordInterruption(
                ProgramOptionOperationKind.SUBMIT,
                registers,
                cause.message ?: "Program Options submission was interrupted",
            )
            mutableState.value = mutableState.value.copy(isSubmitting = false)
            throw cause
        } catch (cause: Throwable) {
            mutableState.value = mutableState.value.copy(isSubmitting = false)
            throw cause
        }
        mutableState.value = mutableState.value.copy(isSubmitting = false)
        // If any read failed, the same set is recorded again and nothing is resubmitted while a
        // device value is unknown.
        if (!reconciled) {
            recordInterruption(
                ProgramOptionOperationKind.SUBMIT,
                registers,
                "Refresh uncertain Program Options before continuing",
            )
            return
        }
        // After reconciliation, the fields that still count as changed are resent, including edits
        // the device did not take.
        submitChangedFields()
    }

    private suspend fun reconcileUncertainField(register: Int): Boolean {
        // A number with no field counts as reconciled. The edited value is normalized and null
        // becomes the empty string, matching what submitField sends.
        val field = mutableState.value.fields.firstOrNull { it.definition.number == register } ?: return true
        val value = ProgramOptionValueNormalizer.normalize(field.definition, field.editedValue).orEmpty()
        return when (val result = transport.get(register)) {
            is ProgramOptionDeviceResult.Failure -> {
                replaceField(field.copy(errorMessage = result.message))
                false
            }
            is ProgramOptionDeviceResult.Value -> {
                // A match means the interrupted write landed, so the edit is cleared. Otherwise
                // the device value is refreshed and the edit stays staged for the resubmit. Both
                // cases return true.
                if (ProgramOptionValueNormalizer.equivalent(field.definition, result.value, value)) {
                    replaceField(
                        field.copy(
                            deviceValue = value,
                            editedValue = null,
                            isEdited = false,
                            status = ProgramOptionLoadStatus.LOADED,
                            errorMessage = null,
                        ),
                    )
                } else {
                    replaceField(
                        field.copy(
                            deviceValue = ProgramOptionValueNormalizer.normalize(field.definition, result.value),
                            status = ProgramOptionLoadStatus.LOADED,
                            errorMessage = null,
                        ),
                    )
                }
                true
            }
        }
    }

    private suspend fun readField(register: Int) {
        // Missing and unreadable numbers are skipped without touching their status.
        val field = mutableState.value.fields.firstOrNull { it.definition.number == register } ?: return
        if (!field.definition.allowGet) return
        replaceField(field.copy(status = ProgramOptionLoadStatus.LOADING, errorMessage = null))
        // A success replaces the device value and drops any staged edit. A failure marks the field
        // FAILED and keeps the edit. Either result is built from the field as it was before the
        // request.
        val updated =
            when (val result = transport.get(register)) {
                is ProgramOptionDeviceResult.Value ->
                    field.copy(
                        deviceValue = ProgramOptionValueNormalizer.normalize(field.definition, result.value),
                        editedValue = null,
                        isEdited = false,
                        status = ProgramOptionLoadStatus.LOADED,
                        errorMessage = null,
                    )
                is ProgramOptionDeviceResult.Failure ->
                    field.copy(
                        status = ProgramOptionLoadStatus.FAILED,
                        errorMessage = result.message,
                    )
            }
        replaceField(updated)
    }

    private suspend fun readCollection(collection: ProgramOptionCollection) {
        val plan = GroupProgramOptionReadPlanner.plan(collection)
        // All readable options are marked LOADING first; then groups are read, then the individual
        // numbers, in plan order.
        markLoading(collection.options.filter { it.allowGet }.map { it.number }.toSet())

        for (group in plan.groups) readGroupOrFallback(group)
        for (register in plan.individualNumbers) readField(register)
    }

    private suspend fun readGroupOrFallback(group: PlannedGroupProgramOptionRead) {
        // A group answer is used only if it is a value list for the same group number with one
        // value per option. For example, a 3-option group answered with 2 values falls back to one
        // readField per requested option. Values are picked by each option's position, and options
        // outside requestedNumbers are ignored.
        val result = transport.getGroup(group.definition.number)
        val applied =
            if (result is GroupProgramOptionResult.ProgramOptionValues &&
                result.groupNumber == group.definition.number &&
                result.values.size == group.definition.programOptions.size
            ) {
                group.definition.programOptions.forEach { option ->
                    if (option.number in group.requestedNumbers) {
                        applyReadValue(option.number, result.values[option.position])
                    }
                }
                true
            } else {
                false
            }

        if (!applied) {
            group.definition.programOptions
                .map { it.number }
                .filter { it in group.requestedNumbers }
                .forEach { readField(it) }
        }
    }

    private fun markLoading(registers: Set<Int>) {
        val current = mutableState.value
        val fields =
            current.fields.map { field ->
                if (field.definition.number in registers) {
                    field.copy(status = ProgramOptionLoadStatus.LOADING, errorMessage = null)
                } else {
                    field
                }
            }
        mutableState.value = current.copy(fields = fields)
    }

    private fun applyReadValue(
        register: Int,
        value: String?,
    ) {
        // Has the same effect as a successful readField, but without a transport request or a
        // LOADING step. An unknown number is ignored.
        val field = mutableState.value.fields.firstOrNull { it.definition.number == register } ?: return
        replaceField(
            field.copy(
                deviceValue = ProgramOptionValueNormalizer.normalize(field.definition, value),
                editedValue = null,
                isEdited = false,
                status = ProgramOptionLoadStatus.LOADED,
                errorMessage = null,
            ),
        )
    }

    /**
     * PENDING marks an option that waits for a read; readCollection never requests a NOT_READABLE
     * option.
     */
    private fun loadStatus(definition: ProgramOptionDefinition): ProgramOptionLoadStatus =
        if (definition.allowGet) ProgramOptionLoadStatus.PENDING else ProgramOptionLoadStatus.NOT_READABLE

    private suspend fun submitField(field: ProgramOptionFieldState) {
        // A null edit, such as a staged clear, is sent as the empty string.
        val value = ProgramOptionValueNormalizer.normalize(field.definition, field.editedValue).orEmpty()
        val result = transport.set(field.definition.number, value)
        // State is read again after the write, because edit may have changed the field while set
        // was suspended. If no field has that number, nothing is changed.
        val latest = mutableState.value.fields.firstOrNull { it.definition.number == field.definition.number } ?: return
        when (result) {
            is ProgramOptionDeviceResult.Failure -> replaceField(latest.copy(errorMessage = result.message))
            is ProgramOptionDeviceResult.Value ->
                if (ProgramOptionValueNormalizer.equivalent(field.definition, result.value, value)) {
                    // The edit is cleared only if it still equals what was sent. A newer edit
                    // stays staged while the device value is updated.
                    if (latest.editedValue == field.editedValue && latest.isEdited == field.isEdited) {
                        replaceField(latest.copy(deviceValue = value, editedValue = null, isEdited = false, errorMessage = null))
                    } else {
                        replaceField(latest.copy(deviceValue = value))
                    }
                } else {
                    // On a mismatched acknowledgement, the device value is not updated and the
                    // edit stays staged.
                    replaceField(latest.copy(errorMessage = "Device acknowledgement did not match submitted value"))
                }
        }
    }

    private fun replaceField(replacement: ProgramOptionFieldState) {
        val current = mutableState.value
        val fields =
            current.fields.map {
                // Fields are matched by number, so a replacement for an unknown number changes
                // nothing.
                if (it.definition.number == replacement.definition.number) replacement else it
            }
        mutableState.value = current.copy(fields = fields)
    }

    private fun loadingNumbers(): Set<Int> =
        mutableState.value.fields
            .filter { it.status == ProgramOptionLoadStatus.LOADING }
            .map { it.definition.number }.toSet()

    private fun recordInterruption(
        kind: ProgramOptionOperationKind,
        registers: Set<Int>,
        message: String,
    ) {
        // Only one interruption is kept; a new record overwrites the previous one.
        mutableState.value =
            mutableState.value.copy(
                interruptedOperation =
                    InterruptedProgramOptionOperation(
                        kind = kind,
                        uncertainNumbers = registers,
                        message = message,
                    ),
            )
    }
}
