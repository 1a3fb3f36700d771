package com.fenletor.android.mezzo.zwaveDetails.model.usecase

import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.model.devices.zw.ZwConfigParam
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamModel
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamType
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamVarModel
import com.fenletor.android.mezzo.zwaveDetails.model.repository.IZWaveInfoRepository
import com.fenletor.mezzo.configParams.feature.ConfigParamSelectionType
import com.fenletor.mezzo.configParams.feature.ConfigParamVariableValue
import com.fenletor.mezzo.configParams.feature.RawConfigParam
import com.fenletor.mezzo.configParams.feature.RawConfigParamVariable
import com.fenletor.mezzo.configParams.feature.ZwaveConfigParamParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Edits one configuration parameter of a Z-Wave device: shows its variables as the parser reads
 * them from the stored value, keeps the user's changes, and resets, reads or writes the parameter
 * on the device (waiting for a sleeping device to wake up).
 */
class EditParameterUseCase(
    private val deviceId: Long,
    private val paramNumber: Int,
    private val repository: IZWaveInfoRepository,
    private val parser: ZwaveConfigParamParser
) {

    private val state: BehaviorSubject<ConfigParamModel> =
        BehaviorSubject.createDefault(ConfigParamModel(null, isProgress = false, isWaitWakeup = false))

    private val getSetUseCase = GetSetConfigParamsUseCase(deviceId, repository).apply {
        setOnSubscribeToWaitWakeup { updateState { it.copy(isWaitWakeup = true) } }
        setOnTerminateToWaitWakeup { updateState { it.copy(isWaitWakeup = false) } }
    }

    /**
     * The raw form of the parameter as last stored, the base of every save.
     */
    private var rawConfigParam: RawConfigParam? = null

    fun getState(): Observable<ConfigParamModel> = state

    /**
     * Rebuilds the shown parameter each time the stored device data changes (after a read, a
     * write or a reset).
     */
    fun subscribeToParameter(): Observable<ZwAdditionalData> =
        repository.loadInfo(deviceId)
            .doOnNext { data ->
                val param = data.configParams?.firstOrNull { it.number == paramNumber } ?: return@doOnNext
                val raw = param.toRaw(data.actualParamValues?.get(paramNumber)?.toLong())
                rawConfigParam = raw
                updateState { it.copy(model = raw.toModel(param)) }
            }

    fun resetConfigParameter(): Completable = withProgress(Completable.defer {
        val raw = requireRaw()
        getSetUseCase.setConfigParam(raw.number, raw.size, raw.defaultValue)
    })

    fun syncConfigParameter(): Completable = withProgress(
        Completable.defer { getSetUseCase.getConfigParam(paramNumber).ignoreElement() }
    )

    /**
     * A value outside the variable's from..to is refused: the shown parameter stays as it was.
     */
    fun setParameterValue(id: Long, value: Long) {
        updateVariable(id) { if (value in it.from..it.to) it.copy(value = value) else it }
    }

    /**
     * A single-choice parameter has one variable enabled at a time: enabling one disables the rest.
     */
    fun setParameterEnabled(id: Long, isEnabled: Boolean) {
        val model = state.value?.model ?: return
        val variables = model.variables.map { variable ->
            when {
                variable.id == id -> variable.copy(isEnabled = isEnabled)
                isEnabled && model.selectionType == ConfigParamType.SINGLE -> variable.copy(isEnabled = false)
                else -> variable
            }
        }
        updateState { it.copy(model = model.copy(variables = variables)) }
    }

    /**
     * Joins the shown variables into one value, as the parameter's selection type says, and
     * writes it to the device.
     */
    fun saveConfigParam(): Completable = withProgress(Completable.defer {
        val raw = requireRaw()
        val variables = state.value?.model?.variables.orEmpty()
            .map { ConfigParamVariableValue(it.id.toInt(), it.isEnabled, it.value) }
        val value = parser.parseConfigParamValues(raw, variables).value
        getSetUseCase.setConfigParam(raw.number, raw.size, value)
    })

    private fun updateVariable(id: Long, change: (ConfigParamVarModel) -> ConfigParamVarModel) {
        val model = state.value?.model ?: return
        val variables = model.variables.map { if (it.id == id) change(it) else it }
        updateState { it.copy(model = model.copy(variables = variables)) }
    }

    private fun withProgress(operation: Completable): Completable = operation
        .doOnSubscribe { updateState { it.copy(isProgress = true) } }
        .doFinally { updateState { it.copy(isProgress = false) } }

    private fun requireRaw(): RawConfigParam =
        checkNotNull(rawConfigParam) { "Config parameter $paramNumber of device $deviceId is not loaded" }

    @Synchronized
    private fun updateState(change: (ConfigParamModel) -> ConfigParamModel) {
        state.onNext(change(checkNotNull(state.value)))
    }

    private fun ZwConfigParam.toRaw(value: Long?): RawConfigParam = RawConfigParam(
        number = number,
        size = size,
        value = value,
        defaultValue = defaultValue,
        variables = values.filterNot { it.isReserved }.mapIndexed { index, paramValue ->
            RawConfigParamVariable(index, paramValue.from, paramValue.to, paramValue.description.orEmpty())
        }
    )

    private fun RawConfigParam.toModel(param: ZwConfigParam): ConfigParamModel.Parameter {
        val parsed = parser.parseRawConfigParamValue(this)
        return ConfigParamModel.Parameter(
            name = param.name,
            defaultValue = defaultValue,
            number = number,
            description = param.description,
            variables = parsed.variables.map {
                ConfigParamVarModel(it.id.toLong(), it.name, it.from, it.to, it.value, it.isEnabled)
            },
            selectionType = when (parsed.selectionType) {
                ConfigParamSelectionType.Single -> ConfigParamType.SINGLE
                ConfigParamSelectionType.Multi -> ConfigParamType.MULTI
            },
            isCorrect = parsed.isCorrect
        )
    }
}
