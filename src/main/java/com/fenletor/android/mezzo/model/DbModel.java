package com.fenletor.android.mezzo.model;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.fenletor.android.mezzo.MezzoApplicationKt;

import java.io.Serializable;
import java.util.ArrayList;

import nl.qbusict.cupboard.CupboardFactory;

/**
 * Base of the cupboard models: the row id (_id) and the table URI of the content provider the
 * model is stored through.
 */
public abstract class DbModel<T extends DbModel> implements Serializable {

    public Long _id;

    public DbModel() {
    }

    public DbModel(Long _id) {
        this._id = _id;
    }

    public Long getId() {
        return _id;
    }

    public void setId(Long id) {
        this._id = id;
    }

    public abstract Uri getTableUri();

    protected abstract Class<T> getEntityClass();

    /**
     * Inserts the model, or replaces its row when it has an id; a new row's id is set on the model.
     */
    public void updateDb() {
        Uri row = MezzoApplicationKt.getCupboard().put(getTableUri(), getEntityClass().cast(this));
        if (_id == null && row != null) {
            _id = ContentUris.parseId(row);
        }
    }

    /**
     * Writes only the given column of the model's row, so that the other columns keep what was
     * saved since this copy was read.
     */
    public void updateColumn(String column) {
        ContentValues values = buildContentValues();
        for (String key : new ArrayList<>(values.keySet())) {
            if (!key.equals(column)) {
                values.remove(key);
            }
        }
        MezzoApplicationKt.getCupboard().update(getTableUri(), values, "_id=?", String.valueOf(_id));
    }

    /** True when the model carries a row id that was handed out by the database. */
    public boolean isValidId() {
        return _id != null && _id > 0;
    }

    /** Inserts the model as a new row; the id the database gives is set on the model. */
    public void saveNewEntity() {
        _id = null;
        updateDb();
    }

    /** The model's columns as cupboard writes them. */
    public ContentValues buildContentValues() {
        return CupboardFactory.cupboard().withEntity(getEntityClass()).toContentValues(getEntityClass().cast(this));
    }

    /** Deletes the model's row by its id. */
    public void delete() {
        MezzoApplicationKt.getCupboard().delete(getTableUri(), this);
    }

    public static <T> T byId(Uri uri, long id, Class<T> clazz) {
        return MezzoApplicationKt.getCupboard().get(ContentUris.withAppendedId(uri, id), clazz);
    }

    /** The first row of the table, or null. */
    public static <T> T getFirst(Uri uri, Class<T> clazz) {
        return MezzoApplicationKt.getCupboard().query(uri, clazz).get();
    }

    public static <T> T fromCursor(Cursor cursor, Class<T> clazz) {
        return CupboardFactory.cupboard().withCursor(cursor).get(clazz);
    }
}
