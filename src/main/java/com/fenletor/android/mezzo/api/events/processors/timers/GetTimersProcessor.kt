/*
 * Supplies the timer-specific hooks that SyncByPatchProcessor needs to sync the timers in a
 * GetTimersResponse into the provider's timers table. Stored rows are keyed by id. Incoming
 * MezzoTimer patches are matched to rows by timer number within the current hub. Every row read or
 * written is limited to that hub.
 */
package com.fenletor.android.mezzo.api.events.processors.timers

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.timers.GetTimersResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.Timer
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo_core.model.timer.MezzoTimer

/**
 * Processes `GetTimersResponse` to update list of timers in the database.
 */
class GetTimersProcessor :
        SyncByPatchProcessor<Timer, MezzoTimer, Long, GetTimersResponse>() {

    override fun getId(entity: Timer) = entity.id

    override fun getPatchList(response: GetTimersResponse) = response.timers

    /**
     * Keeps the stored row's hub id rather than the current hub's, so patching never moves a timer
     * to another hub.
     */
    override fun patchModel(model: Timer, patch: MezzoTimer) = Timer.fromCoreTimer(patch, model.mezzoId)

    override fun buildModel(patch: MezzoTimer): Timer {
        // checkNotNull throws IllegalStateException when there is no current hub, so a new timer
        // is never built without a hub id.
        val hub = checkNotNull(Mezzo.getCurrent())
        return Timer.fromCoreTimer(patch, hub.id)
    }

    override fun getEntityUri(): Uri = MezzoContentProvider.CONTENT_URI_TIMERS

    override fun getEntityClass(): Class<Timer> = Timer::class.java

    override fun compare(model: Timer, patch: MezzoTimer): Boolean {
        // A match needs equal numbers and a row owned by the required hub; e.g. timer 3 of hub 7
        // matches patch number 3 only while hub 7 is required.
        return model.number == patch.number && model.mezzoId == HubManager.requireHub().id
    }

    override fun getWhere(): String {
        return "mezzo_id = ${HubManager.requireHub().id}"
    }
}
