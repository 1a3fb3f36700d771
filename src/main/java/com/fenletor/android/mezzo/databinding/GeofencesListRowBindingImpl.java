/*
 * Binds one geofence list row: it holds a flag and a `Geofence` model and copies them into the
 * row's views. Setters store a value, set a dirty bit in `mDirtyFlags` and ask for a rebind.
 * `executeBindings` later takes and clears those bits and updates only the views that depend on
 * the changed value. The flag controls whether `expandable` is shown. The geofence fills the name,
 * status, address and status-change time texts.
 */
package com.fenletor.android.mezzo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

public class GeofencesListRowBindingImpl extends GeofencesListRowBinding  {

    /**
     * Set to null in the static block, so this layout declares no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the `bindings` array that `mapBindings` fills. These views
     * take slots 8 to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_use, 8);
        sViewsWithIds.put(R.id.scenes, 9);
        sViewsWithIds.put(R.id.text_scenes, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(R.id.buttons, 13);
        sViewsWithIds.put(R.id.btn_delete, 14);
        sViewsWithIds.put(R.id.mezzo_dialog_button_separator, 15);
        sViewsWithIds.put(R.id.btn_edit, 16);
    }
    /**
     * Row root, taken from slot 0 and not exposed through the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the geofence name. It is taken from slot 1 and written in the second update block of
     * `executeBindings`.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    /**
     * Separator bindings wrapped around the views in slots 6 and 7. Each is null when its slot is
     * empty.
     */
    private final com.fenletor.android.mezzo.databinding.SeparatorBinding mboundView3;
    private final com.fenletor.android.mezzo.databinding.SeparatorBinding mboundView31;

    /**
     * Bit 0x1 marks the flag as changed, 0x2 the geofence and 0x4 everything. The constructor's
     * `invalidateAll` replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public GeofencesListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 17 covers slot indices 0 to 16, the highest of which is
        // `btn_edit`'s.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GeofencesListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable local field count, then hands each view, cast from its slot,
        // to the base class fields.
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.TableRow) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.TableRow) bindings[12]
            );
        // Clears the tags on the views this binding writes to, once `mapBindings` has located
        // them.
        this.expandable.setTag(null);
        this.geoStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        // The `bind` call runs only when the slot holds a view, so a missing separator leaves the
        // field null instead of failing.
        this.mboundView3 = bindings[6] != null ? com.fenletor.android.mezzo.databinding.SeparatorBinding.bind((View) bindings[6]) : null;
        this.mboundView31 = bindings[7] != null ? com.fenletor.android.mezzo.databinding.SeparatorBinding.bind((View) bindings[7]) : null;
        this.textAddress.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x4, which both masks in `executeBindings` (0x5 and 0x6) contain, so every
                // view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is unboxed with a cast, so passing null throws `NullPointerException`. Id 8 takes a
        // `Geofence`, and any other id returns false without storing anything.
        if (4 == variableId) {
            setIsE((boolean) variable);
        }
        else if (8 == variableId) {
            setMyGeofence((com.fenletor.android.mezzo.model.Geofence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsE(boolean IsE) {
        this.mIsE = IsE;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The view is not changed here. The new value reaches `expandable` only when the scheduled
        // `executeBindings` runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMyGeofence(@Nullable com.fenletor.android.mezzo.model.Geofence MyGeofence) {
        this.mMyGeofence = MyGeofence;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during the
            // update sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isE = mIsE;
        com.fenletor.android.mezzo.model.Geofence myGeofence = mMyGeofence;
        int myGeofenceVisibility = 0;
        String myGeofenceAddress = null;
        String myGeofenceStatusStatusString = null;
        String myGeofenceName = null;
        com.fenletor.android.mezzo.model.UserLocationStatus myGeofenceStatus = null;
        String myGeofenceStatusChangedTimestampToString = null;
        java.util.Date myGeofenceStatusChangedTimestamp = null;

        // 0x5 means the flag changed or everything did. For example, `setIsE(false)` sets 0x1, so
        // `View.GONE` is chosen here.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read isE ? View.VISIBLE : View.GONE
            myGeofenceVisibility = ((isE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 means the geofence changed or everything did.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null geofence leaves all four strings null, so the texts below are cleared.
                if (myGeofence != null) {
                    // read MyGeofence.name
                    myGeofenceName = myGeofence.getName();
                    // read MyGeofence.address
                    myGeofenceAddress = myGeofence.getAddress();
                    // read MyGeofence.status
                    myGeofenceStatus = myGeofence.getStatus();
                    // read MyGeofence.statusChangedTimestamp
                    myGeofenceStatusChangedTimestamp = myGeofence.getStatusChangedTimestamp();
                }


                // Each value is converted with `toString()` only if it is non-null, so missing
                // parts display as empty text.
                if (myGeofenceStatus != null) {
                    // read MyGeofence.status.toString()
                    myGeofenceStatusStatusString = myGeofenceStatus.toString();
                }
                if (myGeofenceStatusChangedTimestamp != null) {
                    // read MyGeofence.statusChangedTimestamp.toString()
                    myGeofenceStatusChangedTimestampToString = myGeofenceStatusChangedTimestamp.toString();
                }
        }
        // After `setIsE(true)` alone the flags are 0x1, so only this visibility update runs and
        // the texts below stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            this.expandable.setVisibility(myGeofenceVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.geoStatus, myGeofenceStatusStatusString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myGeofenceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAddress, myGeofenceAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, myGeofenceStatusChangedTimestampToString);
        }
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
