/*
 * Reconciles a table with a full list of entities from one event. processEvent gets the incoming
 * list from the subclass and reads the rows selected by getWhere. It maps both id lists with
 * ProcessingHelper.mapIds and uses the marks to split the work into inserts, updates and one bulk
 * delete. An optional action wrapper runs its before-actions first, pre and post hooks per entity
 * around each phase, and its after-actions last. All of these calls are skipped while no wrapper
 * is set.
 */
package com.fenletor.android.mezzo.api.events.processors.base;

import android.net.Uri;
import android.provider.BaseColumns;

import com.fenletor.android.mezzo.api.events.EventProcessing;
import com.fenletor.android.mezzo.api.events.processors.util.DBAction;
import com.fenletor.android.mezzo.api.events.processors.wrappers.DBActionWrapper;
import com.fenletor.android.mezzo.api.response.BaseResponse;
import com.fenletor.android.mezzo.db.MezzoSQLiteOpenHelper;
import com.fenletor.android.mezzo.helper.ProcessingHelper;
import com.fenletor.android.mezzo.model.DbModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseSyncProcessor<M extends DbModel<M>, I, T extends BaseResponse>
        extends BaseProcessor<T> {

    /**
     * Null unless set through the constructor or the setter; processEvent reads it afresh on each
     * call.
     */
    private DBActionWrapper<M> actionWrapper;

    public BaseSyncProcessor() {
    }

    public BaseSyncProcessor(DBActionWrapper<M> actionWrapper) {
        this.actionWrapper = actionWrapper;
    }

    public void setActionWrapper(DBActionWrapper<M> actionWrapper) {
        this.actionWrapper = actionWrapper;
    }

    /**
     * Column that identifies rows for custom updates and for the bulk delete. Overriding it also
     * switches updates from updateDb to a provider update matched by this column.
     */
    protected String getIdField() {
        return BaseColumns._ID;
    }

    private boolean isStandardId() {
        return getIdField().equals(BaseColumns._ID);
    }

    @Override
    public void processEvent(T event, EventProcessing processing) {
        if (actionWrapper != null) {
            actionWrapper.getBeforeActions().call(processing);
        }

        List<M> entityList;
        List<M> forAdd = new ArrayList<>();
        List<M> forUpdate = new ArrayList<>();

        entityList = getEntityList(event);

        List<M> currentModels = processing.getProviderCompartment()
                .query(getEntityUri(), getEntityClass())
                .withSelection(getWhere())
                .list();
        List<I> currentIds = new ArrayList<>(currentModels.size());
        for (M model : currentModels) {
            currentIds.add(getId(model));
        }

        List<I> newIds = new ArrayList<>(entityList.size());
        for (M model : entityList) {
            newIds.add(getId(model));
        }

        ProcessingHelper.IdMappingResult<I> idMappingResult = ProcessingHelper.mapIds(newIds, currentIds, useHardMerge());

        for (M model : entityList) {
            int mark = idMappingResult.getMarkFor(getId(model));
            // 1 - new, 3 - update, anything else is left as is

            switch (mark) {
                case 1:
                    forAdd.add(model);
                    break;
                case 3:
                    forUpdate.add(model);
                    break;
                default:
                    // do nothing
            }
        }

        // add
        if (forAdd.size() > 0) {
            preList(forAdd, DBAction.ADD, processing);
            for (M toAdd : forAdd) {
                // Entities that already hold a valid id are inserted through the provider
                // compartment; the others are saved by saveNewEntity.
                if (toAdd.isValidId()) {
                    processing.getProviderCompartment()
                            .put(getEntityUri(), toAdd);
                } else {
                    toAdd.saveNewEntity();
                }

            }
            postList(forAdd, DBAction.ADD, processing);
        }

        // update
        if (forUpdate.size() > 0) {
            preList(forUpdate, DBAction.UPDATE, processing);
            // With the default _id column, each model updates itself. With a custom id column, the
            // row is matched by that column; getIdField "number" and id 7 give selection number=?
            // with argument "7".
            if (isStandardId()) {
                for (M m : forUpdate) {
                    m.updateDb();
                }
            } else {
                for (M m : forUpdate) {
                    processing.getProviderCompartment().update(
                            getEntityUri(),
                            m.buildContentValues(),
                            getIdField() + "=?",
                            "" + getId(m)
                    );
                }
            }
            postList(forUpdate, DBAction.UPDATE, processing);
        }

        //delete
        List<I> idForDelete = idMappingResult.getToDelete();

        List<M> toDelete = new ArrayList<>();
        // Hook entities come from the stored rows marked 2, because entities to delete are not in
        // the incoming list.
        for (M model : currentModels) {
            Integer integer = idMappingResult.getMarkFor(getId(model));
            if (integer != null && 2 == integer) {
                toDelete.add(model);
            }
        }

        // Runs only when mapIds reported ids to delete. Rows are removed in one statement built
        // from those ids over the id column, with no selection arguments.
        if (idForDelete.size() > 0) {
            preList(toDelete, DBAction.DELETE, processing);
            processing.getProviderCompartment()
                    .delete(
                            getEntityUri(),
                            MezzoSQLiteOpenHelper.getInStatement(getIdField(), idForDelete),
                            null
                    );
            postList(toDelete, DBAction.DELETE, processing);
        }

        if (actionWrapper != null) {
            actionWrapper.getAfterActions().call(processing);
        }
    }

    private void preList(List<M> entities, DBAction action, EventProcessing processing) {
        wrapperCall(entities, model -> actionWrapper.getPre().call(model, action, processing));
    }

    private void postList(List<M> entities, DBAction action, EventProcessing processing) {
        wrapperCall(entities, model -> actionWrapper.getPost().call(model, action, processing));
    }


    private void wrapperCall(List<M> entities, Action1<M> action1) {
        if (actionWrapper != null) {
            for (M entity : entities) {
                action1.call(entity);
            }
        }
    }

    protected abstract Uri getEntityUri();

    protected abstract Class<M> getEntityClass();

    protected abstract I getId(M model);

    protected abstract List<M> getEntityList(T event);

    /**
     * Null selects every row under the URI, both for the current-row query here and for patch
     * matching in SyncByPatchProcessor.
     */
    protected String getWhere() {
        return null;
    }

    /**
     * Passed to mapIds as its merge-mode flag; true by default.
     */
    protected boolean useHardMerge() {
        return true;
    }

}
