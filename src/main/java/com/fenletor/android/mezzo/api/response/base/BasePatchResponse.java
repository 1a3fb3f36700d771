/*
 * Code-checked response that also holds a database model and a value of type P, and the setters
 * can replace both after construction.
 */
package com.fenletor.android.mezzo.api.response.base;

import com.fenletor.android.mezzo.model.DbModel;

public abstract class BasePatchResponse<M extends DbModel<M>, P> extends BaseCodeSetResponse {

    private M mModel;
    private P mPatch;

    public BasePatchResponse(int code, M model, P patch) {
        // Throws before either field is set when the code is not accepted.
        super(code);
        mModel = model;
        mPatch = patch;
    }

    public M getModel() {
        return mModel;
    }

    public void setModel(M model) {
        mModel = model;
    }

    public P getPatch() {
        return mPatch;
    }

    public void setPatch(P patch) {
        mPatch = patch;
    }
}
