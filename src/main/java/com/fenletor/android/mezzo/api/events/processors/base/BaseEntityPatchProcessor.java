/*
 * Derives the entity for a database event from a full model, a partial patch or both. A patch
 * alone builds a new model, which is also stored on the event. A patch plus a model updates the
 * model. A model alone is used unchanged, and neither throws IllegalArgumentException.
 */
package com.fenletor.android.mezzo.api.events.processors.base;

import com.fenletor.android.mezzo.api.response.base.BasePatchResponse;
import com.fenletor.android.mezzo.model.DbModel;

public abstract class BaseEntityPatchProcessor<M extends DbModel<M>, T extends BasePatchResponse<M, P>, P>
        extends BaseDBEntityProcessor<M, T> {

    @Override
    protected final M extractEntity(T event) {
        M model = getModel(event);
        P patch = getPatch(event);
        if (model == null && patch == null) {
            throw new IllegalArgumentException("Illegal data");
        }

        if (patch != null) {
            if (model == null) {
                model = buildModel(patch);
                event.setModel(model);
            } else {
                model = patchModel(model, patch);
            }
        }

        return model;

    }

    protected abstract M getModel(T event);

    protected abstract P getPatch(T event);

    protected abstract M patchModel(M model, P patch);

    protected abstract M buildModel(P patch);

}
