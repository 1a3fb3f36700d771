/*
 * Runs a chain of data syncs after reading the current counter values once from
 * ISyncCountersSocketRequester. Each selected type's stream is preceded by the type itself as a
 * header item, so subscribers can tell which type the following items belong to. The public entry
 * points choose the type set and a sync mode. wrapSync then ties logging and the SyncMode program
 * option to the subscription lifecycle. topologicalSort orders types so each one follows those of
 * its relations that are in the same set.
 */
package com.fenletor.android.mezzo.sync

import com.fenletor.android.mezzo.api.requester.counters_checks.ISyncCountersSocketRequester
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.flowable
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo_core.constants.program_options.PoSyncMode
import io.reactivex.rxjava3.core.Flowable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object SyncManager : ILoggable, KoinComponent {

    fun sync(ignoreCounters: Boolean,
             inSyncMode: Boolean,
             vararg types: SyncDataType): Flowable<Any> {
        val set = SyncDataType.buildRelationsGraph(*types)
        val syncMode = if (inSyncMode) {
            // With no types given the sync is marked STARTED, and any explicit type list is marked
            // SCENES_STARTED.
            if (types.isEmpty()) PoSyncMode.STARTED else PoSyncMode.SCENES_STARTED
        } else{
            null
        }
        return wrapSync(
            sync(set, ignoreCounters),
            { log("START") },
            { log("FINISH") },
            syncModeType = syncMode
        ).onBackpressureBuffer()
    }

    /**
     * Only the given types are synced, in topologicalSort order, and the sync mode is STARTED
     * whenever inSyncMode is true, whatever the set holds.
     */
    fun syncWithoutRelations(
        ignoreCounters: Boolean,
        inSyncMode: Boolean,
        types: Set<SyncDataType>
    ): Flowable<Any> = topologicalSort(types).apply {
        log("Sort order: ${this.joinToString(", ")}")
    }.let { set ->
        wrapSync(
            sync(set, ignoreCounters),
            { log("START") },
            { log("FINISH") },
            if (inSyncMode) PoSyncMode.STARTED else null
        ).onBackpressureBuffer()
    }


    private fun wrapSync(
        syncFlowable: Flowable<Any>,
        pre: (() -> Unit)? = null,
        post: (() -> Unit)?,
        syncModeType: PoSyncMode? = null
    ): Flowable<Any> {
        val requester: IPoSocketRequester = get()

        // The sync mode option is set when the sync is subscribed to and reset to FINISHED when it
        // completes, fails or is cancelled. A failed reset on cancellation is only logged, as
        // nothing downstream is left to receive it.
        return syncFlowable.doOnSubscribe {
            pre?.invoke()
            syncModeType?.run {
                requester.setPo(ProgramOption.SyncMode, this.rawValue)
            }
        }.doOnTerminate {
            post?.invoke()
            syncModeType?.run {
                requester.setPo(ProgramOption.SyncMode, PoSyncMode.FINISHED.rawValue)
            }
        }.doOnCancel {
            post?.invoke()
            syncModeType?.run {
                runCatching { requester.setPo(ProgramOption.SyncMode, PoSyncMode.FINISHED.rawValue) }
                    .onFailure { log("Can't reset sync mode", it) }
            }
        }
    }


    /**
     * For each counter response, the header and sync stream of every qualifying type are appended
     * in the set's iteration order, so types run strictly one after another; if no type qualifies,
     * nothing is emitted.
     */
    private fun sync(syncDataType: Set<SyncDataType>, ignoreCounters: Boolean): Flowable<Any> {
        val requester: ISyncCountersSocketRequester = get()
        val siqnal = flowable {
            requester.counterValue
        }
        return siqnal.concatMap { response ->
            var flow: Flowable<Any>? = null
            syncDataType.forEach {
                log("Sync type in queue: $it")
                // Only types whose counter changed are synced, unless counters are ignored or skipped
                if ((ignoreCounters || it.syncCounter == HubCounter.SKIP || it.syncCounter.isNotEqual(it, response))) {
                    val typeHeader: Flowable<SyncDataType> = Flowable.just(it)
                    // doOnComplete sits before onErrorComplete, so a type whose error is swallowed
                    // by continueSyncOnError still leaves its stored counter unchanged.
                    var typeSync = it.build().doOnComplete {
                        if (it.syncCounter != HubCounter.SKIP) {
                            it.syncCounter.updateStoredValue(it, response)
                        }
                    }
                    // Without this, an error in one type ends the whole concatenated flow and
                    // later types never run.
                    if (it.continueSyncOnError) {
                        typeSync = typeSync.onErrorComplete()
                    }
                    val previous = flow
                    flow = if (previous != null) {
                        Flowable.concat(previous, typeHeader, typeSync)
                    } else {
                        Flowable.concat(typeHeader, typeSync)
                    }
                }
            }
            flow ?: Flowable.empty()
        }
    }

    /**
     * This is a depth-first sort in which a type is added only after its in-set dependencies. For
     * example, with types {A, B} and A.relation = [B], the result is [B, A]. mutableSetOf keeps
     * insertion order, and a cycle among the given types throws IllegalStateException.
     */
    fun topologicalSort(types: Set<SyncDataType>): Set<SyncDataType> {
        val visiting = mutableSetOf<SyncDataType>()
        val visited = mutableSetOf<SyncDataType>()
        val sorted = mutableSetOf<SyncDataType>()

        for(syncType in types) {
            visit(visiting, visited, sorted, types, syncType)
        }
        return sorted
    }
    private fun visit(
        visiting: MutableSet<SyncDataType>,
        visited: MutableSet<SyncDataType>,
        sorted: MutableSet<SyncDataType>,
        types: Set<SyncDataType>,
        type: SyncDataType
    ) {
        // A type still on the current visiting path means the dependencies loop back on
        // themselves.
        if (visiting.contains(type)) {
            throw IllegalStateException("Cycle detected in dependencies!")
        }
        if (visited.contains(type)) {
            return
        }
        visiting.add(type)
        // Relations outside types are skipped, so they are neither synced nor checked for cycles.
        type.relation?.forEach {
            dep ->
            if (types.contains(dep)) {
                visit(visiting, visited, sorted, types, dep)
            }
        }
        visited.add(type)
        visiting.remove(type)
        sorted.add(type)
    }
}
