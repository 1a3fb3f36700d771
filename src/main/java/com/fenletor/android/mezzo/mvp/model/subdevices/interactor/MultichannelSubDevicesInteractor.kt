/*
 * Reads Z-Wave sub-devices from the sub-device database as Rx Observables and turns each into a
 * SubDeviceDto. Each conversion takes the type text from the description provider, a default name
 * from the Koin-injected resolver, and one of four corner icons picked by sub-device number. The
 * list query converts every element of each emitted list and orders the result by id.
 */
package com.fenletor.android.mezzo.mvp.model.subdevices.interactor

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.utils.ZwDeviceDefaultNameResolver
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.model.utils.description.IZWaveDeviceDescriptionProvider
import com.fenletor.android.mezzo.mvp.model.subdevices.dao.ISubDeviceDatabase
import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rx.Observable

/**
 * KoinComponent is needed for inject(); the two constructor dependencies come in directly.
 */
class MultichannelSubDevicesInteractor(
    private val subDeviceDatabase : ISubDeviceDatabase,
    private val deviceDescriptionProvider: IZWaveDeviceDescriptionProvider
) : IMultichannelSubDevicesInteractor, KoinComponent {
    /**
     * The resolver is resolved lazily on first access, so Koin must hold a definition for it by
     * the first convert call, or that call fails.
     */
    private val defaultNameResolver: ZwDeviceDefaultNameResolver by inject()

    /**
     * Each list the database emits becomes a new DTO list; nothing is filtered, so an empty list
     * stays empty.
     */
    override fun getSubDevices(parentId: Long): Observable<List<SubDeviceDto>> =
        subDeviceDatabase.getSubDeviceByParentId(parentId)
            .map {
                // Converts every entity in the emitted list, keeping a one-to-one count.
                it.map { device ->
                    convert(device)
                }.sortedBy {
                    // Sorts by the DTO's row id, not subDeviceId: ids 12 and 10 come out as 10,
                    // 12.
                    device -> device.id
                }
            }

    /**
     * Emits one DTO per database emission; errors pass through map unchanged.
     */
    override fun getSubDevice(id: Long) =
        subDeviceDatabase.getSubDevice(id).map { convert(it) }

    /**
     * Icon index is (subDeviceNumber + 3) % 4: number 1 gives the top-left icon, number 2 the
     * right-upper one. The type
     * lookup takes only generic and specific from the device.
     */
    internal fun convert(device: ZWaveSubDevice): SubDeviceDto =
        SubDeviceDto(
            device.name,
            device.id,
            device.subDeviceNumber,
            deviceDescriptionProvider.getZWaveDeviceDescription(
                IZWaveDeviceDescriptionProvider.ZWType(
                    0,
                    device.zwType.generic,
                    device.zwType.specific
                )
            ),
            device.parentDeviceId,
            getIconForWallController(device),
            device.isHidden,
            defaultNameResolver.getZwaveSubDeviceDefaultName(
                device.subDeviceNumber,
                device.zwType
            )
        )


    // Cycles through the four corner icons by sub-device number
    private fun getIconForWallController(device: ZWaveSubDevice): Int = arrayOf(
        R.drawable.ic_icon_top_left_corner,
        R.drawable.ic_icon_right_upper_corner,
        R.drawable.ic_icon_lower_left_corner,
        R.drawable.ic_icon_lower_right_corner
    )[(device.subDeviceNumber.toInt() + 3) % 4]
}
