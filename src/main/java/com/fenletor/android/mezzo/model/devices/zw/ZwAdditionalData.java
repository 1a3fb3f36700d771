/*
 * Holds extra product details for one Z-Wave device, stored through Cupboard in the
 * content-provider table at CONTENT_URI_ZW_ADDITIONAL and linked to its device by deviceId.
 * findByDeviceId queries that table by deviceId and returns the first matching row through get().
 * getEntityClass and getTableUri give DbModel the class and table it works with. Equality and
 * hashing use only deviceId, brandName, productCode and nessId, so two records that differ only in
 * descriptions, image or parameter data compare equal.
 */
package com.fenletor.android.mezzo.model.devices.zw;

import android.net.Uri;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.model.DbModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.annotation.Column;

public class ZwAdditionalData extends DbModel<ZwAdditionalData> {
    @Column("deviceId")
    public long deviceId;
    @Column("brandName")
    public String brandName;
    @Column("productCode")
    public String productCode;
    @Column("nessId")
    public String nessId;
    @Column("productLine")
    public String productLine;
    @Column("productName")
    public String productName;
    @Column("description")
    public String description;
    @Column("inclusionNote")
    public String inclusionNote;
    @Column("imageLink")
    public String imageLink;
    @Column("configParams")
    public List<ZwConfigParam> configParams;
    @Column("defaultConfigParams")
    public List<DefaultConfigParam> defaultConfigParams;
    @Column("actualParamValues")
    public Map<Integer, Integer> actualParamValues;

    /**
     * The selection argument is the decimal string of deviceId, so 42 becomes "42". The query uses
     * the application context.
     */
    public static ZwAdditionalData findByDeviceId(long deviceId) {
        return CupboardFactory.cupboard().withContext(MezzoApplicationKt.getAppContext())
                .query(MezzoContentProvider.CONTENT_URI_ZW_ADDITIONAL, ZwAdditionalData.class)
                .withSelection("deviceId = ?", String.valueOf(deviceId))
                .get();
    }

    @Override
    protected Class<ZwAdditionalData> getEntityClass() {
        return ZwAdditionalData.class;
    }

    public ZwAdditionalData(Long _id) {
        super(_id);
    }

    /**
     * Passes a null id to DbModel.
     */
    public ZwAdditionalData() {
        super(null);
    }

    @Override
    public Uri getTableUri() {
        return MezzoContentProvider.CONTENT_URI_ZW_ADDITIONAL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ZwAdditionalData that = (ZwAdditionalData) o;

        if (deviceId != that.deviceId) return false;
        if (!Objects.equals(brandName, that.brandName)) return false;
        if (!Objects.equals(productCode, that.productCode)) return false;
        return Objects.equals(nessId, that.nessId);
    }

    /**
     * Chains the same four fields as equals, multiplying by 31 at each step, so objects that are
     * equal always get equal hashes. _id, the lists and the map play no part.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(deviceId);
        result = 31 * result + Objects.hashCode(brandName);
        result = 31 * result + Objects.hashCode(productCode);
        result = 31 * result + Objects.hashCode(nessId);
        return result;
    }
}
