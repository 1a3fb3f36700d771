/*
 * Concrete binding for mezzo_progress_dialog_layout that keeps the timer text, the timer's
 * visibility and three text colors in step with mData and mIsWizardStyle. The setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes the
 * bits and recomputes just the groups they touch. Data and its two ObservableFields are watched as
 * local fields 1, 0 and 2, registered by setData and by executeBindings. So a change to data.timer
 * or data.timerVisible reaches onFieldChange and marks its group without the setter being called
 * again.
 */
package com.fenletor.android.mezzo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

public class MezzoProgressDialogLayoutBindingImpl extends MezzoProgressDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only progress_view is found by ID, into slot 4; the root, title, subtitle and timer fill
        // slots 0 to 3 and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MezzoProgressDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, for indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MezzoProgressDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are reserved for the observables handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.timer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because each group test in executeBindings (0x13, 0x16,
                // 0x18) includes it.
                mDirtyFlags = 0x10L;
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
        // Id 1 goes to setData and id 5 to setIsWizardStyle; any other id returns false.
        if (1 == variableId) {
            setData((com.fenletor.android.mezzo.utils.dialog.MezzoProgressDialog.Data) variable);
        }
        else if (5 == variableId) {
            // A null value for id 5 fails on unboxing with NullPointerException.
            setIsWizardStyle((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenletor.android.mezzo.utils.dialog.MezzoProgressDialog.Data Data) {
        // Swaps the object watched in local field 1 before storing it, so changes from a replaced
        // Data no longer reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x2 feeds both the timer text group (0x13) and the visibility group (0x16), since a
            // new Data can change both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsWizardStyle(boolean IsWizardStyle) {
        this.mIsWizardStyle = IsWizardStyle;
        synchronized(this) {
            // 0x8 is tested only by the color group 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateRegistration: 0 is data.timer, 1 is
        // data, 2 is data.timerVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTimer((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeData((com.fenletor.android.mezzo.utils.dialog.MezzoProgressDialog.Data) object, fieldId);
            case 2 :
                return onChangeDataTimerVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTimer(androidx.databinding.ObservableField<java.lang.Integer> DataTimer, int fieldId) {
        // fieldId 0 is the change notification for the field as a whole; it marks the timer text
        // group.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(com.fenletor.android.mezzo.utils.dialog.MezzoProgressDialog.Data Data, int fieldId) {
        // Case 0 marks all of Data; cases 10 and 11 mark only the timer bit 0x1 or the
        // timerVisible bit 0x4, so a property notification from Data refreshes just the group it
        // affects.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataTimerVisible(androidx.databinding.ObservableField<java.lang.Boolean> DataTimerVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setter or callback firing during binding
            // sets fresh bits and asks for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.fenletor.android.mezzo.utils.dialog.MezzoProgressDialog.Data data = mData;
        java.lang.String dataTimerConvert = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataTimerVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataTimer = null;
        java.lang.Integer dataTimerGet = null;
        java.lang.Boolean dataTimerVisibleGet = null;
        boolean isWizardStyle = mIsWizardStyle;
        int dataTimerVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataTimerVisibleGet = false;
        int subtitleTextColor = 0;
        int timerTextColor = 0;
        int titleTextColor = 0;

        // 0x13 is data.timer, data or invalidateAll.
        if ((dirtyFlags & 0x13L) != 0) {



                if (data != null) {
                    // read data.timer
                    dataTimer = data.getTimer();
                }
                // Re-registers local field 0 on each pass, so if Data returns a different timer
                // field the old one stops being watched, and with null data nothing is watched.
                updateRegistration(0, dataTimer);


                // A null Data or null timer value unboxes to 0, so with no Data the timer shows
                // convert(0).
                if (dataTimer != null) {
                    // read data.timer.get()
                    dataTimerGet = dataTimer.get();
                }
                // read MezzoProgressDialog.Data.convert(safeUnbox(data.timer.get()))
                dataTimerConvert = com.fenletor.android.mezzo.utils.dialog.MezzoProgressDialog.Data.convert(androidx.databinding.ViewDataBinding.safeUnbox(dataTimerGet));
        }
        // 0x16 is data, data.timerVisible or invalidateAll.
        if ((dirtyFlags & 0x16L) != 0) {



                if (data != null) {
                    // read data.timerVisible
                    dataTimerVisible = data.getTimerVisible();
                }
                updateRegistration(2, dataTimerVisible);


                // A null Data or value unboxes to false, which makes the timer INVISIBLE rather
                // than GONE, so it keeps its space in the layout.
                if (dataTimerVisible != null) {
                    // read data.timerVisible.get()
                    dataTimerVisibleGet = dataTimerVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.timerVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxDataTimerVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(dataTimerVisibleGet);
            // 0x100 and 0x80 record the chosen branch; nothing below reads them.
            if((dirtyFlags & 0x16L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataTimerVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.timerVisible.get()) ? View.VISIBLE : View.INVISIBLE
                dataTimerVisibleViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataTimerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x18 is isWizardStyle or invalidateAll; the bits ORed below only record the branch.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(isWizardStyle) {
                        dirtyFlags |= 0x1440L;
                }
                else {
                        dirtyFlags |= 0xa20L;
                }
            }


                // read isWizardStyle ? @color/wizard_dialog_text_color : @color/main_dialog_text_color
                timerTextColor = getColorFromResource(this.timer, isWizardStyle ? R.color.wizard_dialog_text_color : R.color.main_dialog_text_color);
                // All three views use wizard_dialog_text_color when isWizardStyle is true and
                // main_dialog_text_color otherwise, each resolved against its own view through
                // getColorFromResource.
                titleTextColor = isWizardStyle ? getColorFromResource(this.title, R.color.wizard_dialog_text_color) : getColorFromResource(this.title, R.color.main_dialog_text_color);
                subtitleTextColor = getColorFromResource(this.subtitle, isWizardStyle ? R.color.wizard_dialog_text_color : R.color.main_dialog_text_color);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Views are updated only after every value is computed, each guarded by the mask that
            // computed it, so a pass caused only by setIsWizardStyle leaves the timer text and
            // visibility untouched.
            this.subtitle.setTextColor(subtitleTextColor);
            this.timer.setTextColor(timerTextColor);
            this.title.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timer, dataTimerConvert);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.timer.setVisibility(dataTimerVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.timer
        flag 1 (0x2L): data
        flag 2 (0x4L): data.timerVisible
        flag 3 (0x8L): isWizardStyle
        flag 4 (0x10L): null
        flags 5, 6, 9, 10, 11, 12: isWizardStyle ? @color/wizard_dialog_text_color : @color/main_dialog_text_color
        flag 7 (0x80L): safeUnbox(data.timerVisible.get()) ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): safeUnbox(data.timerVisible.get()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
