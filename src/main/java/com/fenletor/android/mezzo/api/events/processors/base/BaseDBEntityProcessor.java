/*
 * Applies a single entity change carried by one event to a content-provider table. Subclasses
 * supply the entity, the action and the table URI. The optional action wrapper brackets the write
 * in this order: before-actions, pre hook, write, post hook, after-actions.
 */
package com.fenletor.android.mezzo.api.events.processors.base;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import com.fenletor.android.mezzo.api.events.EventProcessing;
import com.fenletor.android.mezzo.api.events.processors.util.DBAction;
import com.fenletor.android.mezzo.api.events.processors.wrappers.DBActionWrapper;
import com.fenletor.android.mezzo.api.response.BaseResponse;
import com.fenletor.android.mezzo.model.DbModel;

import java.util.Objects;

import nl.qbusict.cupboard.CupboardFactory;

public abstract class BaseDBEntityProcessor<M extends DbModel<M>, T extends BaseResponse>
        extends BaseProcessor<T> {
    private static final String TAG = "BaseDBEntityProcessor";

    @Override
    public void processEvent(T event, EventProcessing processing) {
        DBActionWrapper<M> wrapper = getActionWrapper();
        if (wrapper != null) {
            wrapper.getBeforeActions().call(processing);
        }
        int code = event.getCode();
        M entity = extractEntity(event);
        // With no entity there is nothing to write. The method returns after the before-actions
        // have run, so neither hooks nor after-actions are called.
        if (entity == null) {
            Log.d(TAG, "process DB entity: empty entity for code " + code);
            return;
        }

        DBAction action = resolveAction(event);
        Uri entityUri = getEntityUri();
        if (wrapper != null) {
            wrapper.getPre().call(entity, action, processing);
        }
        switch (action) {
            case ADD: {
                Uri uri = processing.getProviderCompartment()
                        .put(entityUri, entity);
                // The new row id comes from the URI the insert returns, so the post hook sees the
                // saved id; a last segment of 42 sets id 42. A missing segment throws
                // NullPointerException and a non-numeric one throws NumberFormatException.
                entity.setId(Long.valueOf(Objects.requireNonNull(uri.getLastPathSegment())));
                break;
            }
            case UPDATE: {
                // The runtime class is used so that Cupboard maps the entity's own fields to
                // columns.
                @SuppressWarnings("unchecked") Class<M> entityClass = (Class<M>) entity.getClass();
                ContentValues values = CupboardFactory.cupboard().withEntity(entityClass).toContentValues(entity);
                processing.getProviderCompartment()
                        .update(entityUri,
                                values);
                break;
            }
            case DELETE: {
                processing.getProviderCompartment()
                        .delete(entityUri, entity);
                break;
            }
        }
        if (wrapper != null) {
            wrapper.getPost().call(entity, action, processing);
        }
        if (wrapper != null) {
            wrapper.getAfterActions().call(processing);
        }
    }

    protected abstract M extractEntity(T event);

    protected abstract DBAction resolveAction(T event);

    protected abstract Uri getEntityUri();

    /**
     * Returns null by default, which skips every wrapper call in processEvent.
     */
    protected DBActionWrapper<M> getActionWrapper() {
        return null;
    }
}
