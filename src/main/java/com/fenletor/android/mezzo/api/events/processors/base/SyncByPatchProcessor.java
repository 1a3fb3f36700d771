/*
 * Builds the incoming entity list for the sync base from patches rather than full entities. Each
 * stored row under getWhere is paired with the first patch that compare accepts, and is patched.
 * Patches left over become new models.
 */
package com.fenletor.android.mezzo.api.events.processors.base;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.api.events.processors.wrappers.DBActionWrapper;
import com.fenletor.android.mezzo.api.response.BaseResponse;
import com.fenletor.android.mezzo.model.DbModel;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.QueryResultIterable;

public abstract class SyncByPatchProcessor<M extends DbModel<M>, P, I, T extends BaseResponse>
        extends BaseSyncProcessor<M, I, T> {

    public SyncByPatchProcessor(DBActionWrapper<M> actionWrapper) {
        super(actionWrapper);
    }

    public SyncByPatchProcessor() {}

    @Override
    protected List<M> getEntityList(T event) {
        List<M> result = new ArrayList<>();

        QueryResultIterable<M> models = MezzoApplicationKt.getCupboard().query(getEntityUri(), getEntityClass())
                .withSelection(getWhere())
                .query();
        List<P> patches = getPatchList(event);
        // A copy, so matched patches can be removed without disturbing the list being iterated;
        // remove drops the first equal element.
        List<P> unmatched = new ArrayList<>(patches);

        //patching models
        for (M model : models) {
            for (P patch : patches) {
                if (compare(model, patch)) {
                    M updatedModel = patchModel(model, patch);
                    result.add(updatedModel);
                    unmatched.remove(patch);
                    break;
                }
            }
        }
        models.close();

        //add new models
        for (P patch : unmatched) {
            M m = buildModel(patch);
            if (m != null) {
                result.add(m);
            }
        }

        return result;
    }

    protected abstract List<P> getPatchList(T event);

    protected abstract boolean compare(M model, P patch);

    protected abstract M patchModel(M model, P patch);

    protected abstract M buildModel(P patch);

}
