/*
 * Turns a NewScene into a SceneModelDescription, turning each stored condition and action model
 * into a displayable element by looking up the entity it refers to through SceneEntityProvider.
 * All of the work runs on the injected background dispatcher. Conditions and actions are resolved
 * in two concurrent jobs. The resolved lists feed the scene's text description and four flags that
 * report whether any element could not be resolved or is unsupported. Any model whose entity
 * cannot be found, or whose subtype is not handled, becomes a BrokenSceneCondition or
 * BrokenSceneAction, so lookup failures never become null results.
 */
package com.fenletor.android.mezzo.scenes.shared

import android.content.Context
import com.fenletor.android.mezzo.scenes.devices.Keyfob
import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.devices.RealSceneEntity
import com.fenletor.android.mezzo.scenes.element.BrokenSceneAction
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.UnsupportedSceneAction
import com.fenletor.android.mezzo.scenes.element.UnsupportedSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.data.TimerEntityType
import com.fenletor.android.mezzo.scenes.model.ActionModel
import com.fenletor.android.mezzo.scenes.model.AnotherSceneConditionModel
import com.fenletor.android.mezzo.scenes.model.AuxButtonConditionModel
import com.fenletor.android.mezzo.scenes.model.ConditionModel
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel
import com.fenletor.android.mezzo.scenes.model.DeviceTimeoutConditionModel
import com.fenletor.android.mezzo.scenes.model.GeofenceConditionModel
import com.fenletor.android.mezzo.scenes.model.GroupActionModel
import com.fenletor.android.mezzo.scenes.model.GroupConditionModel
import com.fenletor.android.mezzo.scenes.model.ImmutableActionDevice
import com.fenletor.android.mezzo.scenes.model.ImmutableConditionDevice
import com.fenletor.android.mezzo.scenes.model.IndependentSwitchConditionModel
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.scenes.model.RoomActionModel
import com.fenletor.android.mezzo.scenes.model.RoomConditionModel
import com.fenletor.android.mezzo.scenes.model.RoomGroupActionModel
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import com.fenletor.android.mezzo.scenes.model.TypeConditionModel
import com.fenletor.android.mezzo.scenes.model.WebActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveChangedConditionModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/*
* Calculate is scene has broken conditions asynchronously and create model description
*/
internal class SceneDescriptionBuilderImpl(
    private val context: Context,
    private val entityProvider: SceneEntityProvider,
    private val backgroundDispatcher: CoroutineDispatcher,
) : SceneDescriptionBuilder {

    /**
     * awaitAll over two differently typed Deferreds returns a list of their common supertype, so
     * the elements must be cast back to the condition and action lists.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun description(scene: NewScene): SceneModelDescription =
        withContext(backgroundDispatcher) {
            // The scope waits for every async child, and if one lookup throws, the sibling jobs
            // are cancelled and the exception reaches the caller.
            coroutineScope {
                // Conditions and actions resolve at the same time, but within each list the models
                // are transformed one after another, so the order of the list is kept.
                val conditionsDef =
                    async { scene.conditions.map { transform(it) } }
                val actionsDef =
                    async { scene.actions.map { transform(it) } }
                val results = awaitAll(conditionsDef, actionsDef)
                // Index 0 is conditions and index 1 is actions because that is the order the
                // Deferreds were passed to awaitAll.
                val conditions = results[0] as List<SceneCondition>
                val actions = results[1] as List<SceneAction>
                // The text is built only after both lists are resolved, so it reflects the broken
                // and unsupported elements as well as the scene's validity flag.
                val description =
                    scene.getDescription(context, conditions, actions, scene.isValid)
                // Four independent scans over the already resolved lists; each is true if at least
                // one element is of that type, and false for an empty list.
                val requests = listOf(
                    async { conditions.any { it is BrokenSceneCondition } },
                    async { conditions.any { it is UnsupportedSceneCondition } },
                    async { actions.any { it is BrokenSceneAction } },
                    async { actions.any { it is UnsupportedSceneAction } },
                )
                // Destructuring relies on the list order above; the first value is passed on as
                // hasBrokenCondition.
                val (hasUnavailableCondition,
                    hasUnsupportedCondition,
                    hasBrokenAction,
                    hasUnsupportedAction) = requests.awaitAll()

                SceneModelDescription(
                    text = description,
                    conditions = conditions,
                    actions = actions,
                    hasBrokenCondition = hasUnavailableCondition,
                    hasBrokenAction = hasBrokenAction,
                    hasUnsupportedCondition = hasUnsupportedCondition,
                    hasUnsupportedAction = hasUnsupportedAction
                )
            }
        }

    /**
     * Each model subtype is matched to the entity list it refers to, and the entity is found by
     * number. Aux-button and independent-switch models match only Keyfob devices, while the plain
     * wireless-device model matches only devices that are not Keyfobs. No match, or a subtype not
     * listed, gives null and then the broken fallback.
     */
    private suspend fun transform(model: ConditionModel): SceneCondition {
        // The operand is read before the match so the broken fallback can still carry it when no
        // entity is found.
        val operand = model.operand
        return when (model) {
            is ImmutableConditionDevice -> model.sceneCondition
            is TypeConditionModel.ZWaveDevice ->
                getOrNull(
                    entityProvider.zWaveDevices().find { it.number == model.number },
                    model::getSceneCondition
                )

            is RoomConditionModel ->
                getOrNull(
                    entityProvider.rooms().find { it.number == model.number },
                    model::getSceneCondition
                )

            is GroupConditionModel ->
                getOrNull(
                    entityProvider.groups().find { it.number == model.number },
                    model::getSceneCondition
                )

            is AnotherSceneConditionModel ->
                getOrNull(
                    entityProvider.scenes().find { it.number == model.data.number },
                    model::getSceneCondition
                )
            is ZWaveChangedConditionModel ->
                getOrNull(
                    entityProvider.zWaveDevices().find { it.number == model.data.number },
                    model::getSceneCondition
                )
            is DeviceConditionModel -> {
                // The stored type code chooses which device list to search; an unknown code gives
                // null and so a broken condition.
                val device: RealDevice? = when (model.data.type) {
                    // Keyfobs are excluded here, so a number shared with a keyfob never resolves a
                    // device condition to that keyfob.
                    DeviceConditionModel.TWR_DEVICE_TYPE -> entityProvider.wirelessDevices()
                        .find { it.number == model.data.number && it !is Keyfob }
                    DeviceConditionModel.ZWAVE_DEVICE_TYPE -> entityProvider.zWaveDevices().find { it.number == model.data.number }
                    else -> null
                }
                // The device's static type is RealDevice, so the overload of getSceneCondition
                // taking RealDevice is used.
                device?.let(model::getSceneCondition)
            }
            is GeofenceConditionModel -> {
                // Geofences are matched on geofenceId, and the condition also receives the full
                // sphere user list from the provider.
                entityProvider.geofences()
                    .find { it.number == model.data.geofenceId }
                    ?.let { model.getSceneCondition(it, entityProvider.sphereUsers()) }
            }
            is DeviceTimeoutConditionModel -> {
                val observingDevice = model.data.observingDevice
                // The when is exhaustive over TimerEntityType, so adding a new type will require a
                // branch here.
                val realObservingDevice: RealSceneEntity? = when (observingDevice.type) {
                    TimerEntityType.WIRELESS -> {
                        entityProvider.wirelessDevices()
                            .find { it.number == observingDevice.number && it !is Keyfob }
                    }
                    TimerEntityType.ZWAVE -> {
                        entityProvider.zWaveDevices().find { it.number == observingDevice.number }
                    }
                    TimerEntityType.ROOM -> {
                        entityProvider.rooms().find { it.number == observingDevice.number }
                    }
                    TimerEntityType.GROUP -> {
                        entityProvider.groups().find { it.number == observingDevice.number }
                    }
                }

                val triggeringDevice = model.data.triggeringDevice
                // A wireless triggering device always gives null, so a timeout condition with such
                // a trigger always ends as BrokenSceneCondition.
                val realTriggeringDevice: RealSceneEntity? = when (triggeringDevice.type) {
                    TimerEntityType.WIRELESS -> null

                    TimerEntityType.ZWAVE -> {
                        entityProvider.zWaveDevices().find { it.number == triggeringDevice.number }
                    }
                    TimerEntityType.ROOM -> {
                        entityProvider.rooms().find { it.number == triggeringDevice.number }
                    }
                    TimerEntityType.GROUP -> {
                        entityProvider.groups().find { it.number == triggeringDevice.number }
                    }
                }

                // Both ends of the timeout must resolve; for example, an existing observing room
                // with a deleted triggering group still gives the broken fallback.
                if (realObservingDevice != null && realTriggeringDevice != null) {
                    model.getSceneCondition(realObservingDevice, realTriggeringDevice)
                } else {
                    null
                }
            }
            is AuxButtonConditionModel ->
                getOrNull(
                    entityProvider.wirelessDevices().find { it is Keyfob && it.number == model.number },
                    model::getSceneCondition
                )
            is IndependentSwitchConditionModel ->
                getOrNull(
                    entityProvider.wirelessDevices().find { it is Keyfob && it.number == model.number },
                    model::getSceneCondition
                )
            is TypeConditionModel.WirelessDevice ->
                getOrNull(
                    entityProvider.wirelessDevices().find { it.number == model.number && it !is Keyfob },
                    model::getSceneCondition
                )
            else -> null
        } ?: BrokenSceneCondition(operand)
    }

    /**
     * Mirrors the condition transform, except that the fallback BrokenSceneAction carries no
     * operand.
     */
    private suspend fun transform(model: ActionModel): SceneAction =
        when (model) {
            is ImmutableActionDevice -> model.sceneAction
            is TypeActionModel.ZWaveDevice ->
                getOrNull(
                    entityProvider.zWaveDevices().find { it.number == model.number },
                    model::getSceneAction
                )

            is RoomGroupActionModel ->
                when (model) {
                    is RoomActionModel ->
                        getOrNull(
                            entityProvider.rooms().find { it.number == model.number },
                            model::getSceneAction
                        )
                    is GroupActionModel ->
                        getOrNull(
                            entityProvider.groups().find { it.number == model.number },
                            model::getSceneAction
                        )
                    else -> null
                }

            is WebActionModel -> {
                // A web action needs both its entity and at least one user to be usable.
                val webAction = entityProvider.webActions().find { it.number == model.data.number }
                when {
                    // A missing entity falls through to the BrokenSceneAction fallback after the
                    // when.
                    webAction == null -> null
                    // An existing web action with no users is also reported as broken instead of
                    // building an action with an empty user list.
                    webAction.users.isEmpty() -> BrokenSceneAction
                    else -> model.getSceneAction(
                        type = webAction.type,
                        text = webAction.text,
                        users = webAction.users
                    )
                }
            }
            else -> null
        } ?: BrokenSceneAction

    /**
     * Calls function only when entity is non-null; for example, a null room gives null, while a
     * found room gives getSceneAction(room). Because it is inline, the passed function runs within
     * the calling suspend function.
     */
    private inline fun <T, R> getOrNull(entity: T?, function: (T) -> R): R? =
        when (entity) {
            // The null result is left for the caller's elvis fallback to turn into a broken
            // element.
            null -> null
            else -> function(entity)
        }
}
