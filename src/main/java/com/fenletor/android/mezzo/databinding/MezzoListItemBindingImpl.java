/*
 * Concrete binding for mezzo_list_item that swaps the icon's drawable according to mIsActivated.
 * setIsActivated stores the value, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * replaces the flags with bit 0x2. executeBindings then takes and clears the flags under the lock
 * and, when either bit is set, loads one of two drawables and applies it to the icon. No
 * observable fields are registered and onFieldChange returns false, so changes arrive through
 * setIsActivated or invalidateAll.
 */
package com.fenletor.android.mezzo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

public class MezzoListItemBindingImpl extends MezzoListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ssid, 2);
        sViewsWithIds.put(R.id.role, 3);
        sViewsWithIds.put(R.id.activate_btn, 4);
        sViewsWithIds.put(R.id.switch_btn, 5);
        sViewsWithIds.put(R.id.progress_circular, 6);
        sViewsWithIds.put(R.id.guideline_left, 7);
        sViewsWithIds.put(R.id.guideline_015, 8);
        sViewsWithIds.put(R.id.guideline_020, 9);
        sViewsWithIds.put(R.id.guideline_080, 10);
        sViewsWithIds.put(R.id.guideline_right, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MezzoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index 0 through 11 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MezzoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed; each argument is taken from its slot in
        // superclass parameter order, e.g. slot 4 is activate_btn and slot 1 is the icon.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings sets the icon even if
        // setIsActivated is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x2 alone is enough because
                // executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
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
        // Only variable id 3 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (3 == variableId) {
            // A non-Boolean value for id 3 throws ClassCastException.
            setIsActivated((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsActivated(@Nullable Boolean IsActivated) {
        // The field is written before the flag is set, and executeBindings reads mIsActivated only
        // after taking the flags, so a pass started by this flag sees the new value.
        this.mIsActivated = IsActivated;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 3, the same id setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter called during binding sets fresh
            // bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isActivated = mIsActivated;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsActivated = false;
        android.graphics.drawable.Drawable iconGetDrawableMipmapIcDeviceCentralNActivatedTestIcon = null;

        // 0x3 covers both the isActivated bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isActivated)
                androidxDatabindingViewDataBindingSafeUnboxIsActivated = androidx.databinding.ViewDataBinding.safeUnbox(isActivated);
            // Bits 0x8 and 0x4 only record which branch was taken; nothing below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsActivated) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isActivated ? @drawable/ic_n_central_device_activated : @drawable/ic_n_central_device_not_activated
                iconGetDrawableMipmapIcDeviceCentralNActivatedTestIcon = androidxDatabindingViewDataBindingSafeUnboxIsActivated?androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_n_central_device_activated):androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_n_central_device_not_activated);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Guarded by the same 0x3 test as the lookup, so the icon gets only a freshly chosen
            // drawable; e.g. setIsActivated(null) unboxes to false and shows
            // ic_n_central_device_not_activated.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconGetDrawableMipmapIcDeviceCentralNActivatedTestIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isActivated
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(isActivated) is false
        flag 3 (0x8L): safeUnbox(isActivated) is true
    flag mapping end*/
}
