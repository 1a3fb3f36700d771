/*
 * Abstract base for serializable database models that group devices under a name and a number,
 * scoped to a hub through mezzoId. Subclasses supply the type code, the two conversions to a
 * RoomGroupBase, and the table URI and entity class. byNumber looks up a subclass row by number
 * within the current hub.
 */
package com.fenletor.android.mezzo.model;

import android.net.Uri;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.utils.HubManager;
import com.fenletor.mezzo_core.model.RoomGroupBase;

import java.io.Serializable;

import nl.qbusict.cupboard.annotation.Column;

public abstract class DeviceSet<T extends DbModel> extends DbModel<T> implements Serializable {

    @Column("name")
    protected String name;

    @Column("mezzo_id")
    protected Long mezzoId;

    @Column("number")
    protected Long number;

    public DeviceSet(Long number) {
        this.number = number;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMezzoId() {
        return mezzoId;
    }

    public void setMezzoId(Long mezzoId) {
        this.mezzoId = mezzoId;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public abstract int getType();
    public abstract RoomGroupBase toHubModel();
    public abstract RoomGroupBase toHubModelByNumber();

    public static <T extends DeviceSet> T byNumber(Uri uri, Long number, Class<T> klass) {
        // The selection is built by string concatenation: number 4 on hub 7 gives "number = 4 AND
        // mezzo_id = 7". requireHub is called here, so the lookup depends on a current hub.
        String selection = "number = " + number + " AND mezzo_id = " + HubManager.INSTANCE.requireHub().getId();
        // get on the Cupboard query returns the first matching row as klass, or null when no row
        // matches.
        return MezzoApplicationKt.getCupboard().query(uri, klass)
                .withSelection(selection)
                .get();
    }

    @Override
    public abstract Uri getTableUri();
    @Override
    protected abstract Class<T> getEntityClass();
}
