/*
 * A settings-row view that inflates a data-bound layout into itself, reads its XML attributes and
 * applies them in a fixed order through setAttrs. The row shows a title, an image, an optional
 * arrow and a value. The value sits either in a read-only TextView or in an editable field, and
 * the isEdit field records which one is active. setText and getText consult that flag to pick the
 * field. In edit mode, every text change is forwarded to editFieldChangedCallback. setEnabled
 * cascades enabled state and colours to every child view.
 */
package com.fenletor.android.mezzo.mvp.view.view.items;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.databinding.BaseDevicePropertyLayoutBinding;
import com.fenletor.android.mezzo.mvp.view.view.EditTextWalkwayExpandBold;
import com.fenletor.android.mezzo.utils.Helper;

public class SimplePropertyItem extends FrameLayout {
    private BaseDevicePropertyLayoutBinding dataViewBinding;
    /**
     * Set only in setEditMode. It decides whether setText and getText use the EditText or the
     * TextView.
     */
    private boolean isEdit;
    public SimplePropertyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi(context, attrs);
    }

    private void initUi(Context context, AttributeSet attrs) {

        // attachToRoot is true, so the layout becomes a child of this FrameLayout. The binding
        // must exist before any setter below runs.
        dataViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.base_device_property_layout, this, true);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SimplePropertyItem, 0, 0);
        try {
            String text = attributes.getString(R.styleable.SimplePropertyItem_item_text);
            String title = attributes.getString(R.styleable.SimplePropertyItem_item_title);
            String hintText = attributes.getString(R.styleable.SimplePropertyItem_hint);
            // A default of 0 means no image; the image view is made visible only when a real
            // resource id is given.
            int image = attributes.getResourceId(R.styleable.SimplePropertyItem_main_image, 0);
            int lines = attributes.getInt(R.styleable.SimplePropertyItem_lines, 1);
            // This local shadows the field of the same name; the field is assigned later inside
            // setEditMode.
            boolean isEdit = attributes.getBoolean(R.styleable.SimplePropertyItem_is_edit, false);
            boolean isText = attributes.getBoolean(R.styleable.SimplePropertyItem_is_text, true);
            boolean isEnabled = attributes.getBoolean(R.styleable.SimplePropertyItem_enabled, true);
            boolean isArrowVisible = attributes.getBoolean(R.styleable.SimplePropertyItem_is_arrow_visible, false);
            @ColorInt int textColor = attributes.getColor(R.styleable.SimplePropertyItem_text_color, getResources().getColor(R.color.settings_common_subitem_text_color, null));
            // A missing title hides the title view and becomes "" so setText gets a non-null
            // value. A later setTitle call makes the view visible again.
            if (title == null) {
                dataViewBinding.devicePropertyBaseTitle.setVisibility(GONE);
                title = "";
            }
            if (hintText == null) {
                hintText = "";
            }
            if (image != 0) {
                dataViewBinding.devicePropertyImage.setVisibility(View.VISIBLE);
                dataViewBinding.devicePropertyImage.setImageResource(image);
            }
            setAttrs(title, hintText, lines, isEdit, isText, isEnabled, text, textColor, isArrowVisible);
        } finally {
            attributes.recycle();
        }
    }

    public void setTitle(String text) {
        dataViewBinding.devicePropertyBaseTitle.setVisibility(View.VISIBLE);
        dataViewBinding.devicePropertyBaseTitle.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        dataViewBinding.devicePropertyText.setTextColor(color);
    }

    /**
     * setEnabled runs after setEditMode and overwrites the text colour, with darker_gray when
     * enabled or the disabled colour when not. That is why the XML textColor is applied only when
     * enabled; otherwise the disabled colour stays. For example, is_edit=true with item_text="x"
     * ends with the TextView GONE at the visibility check below.
     */
    protected void setAttrs(String title, String hintText, int lines, boolean isEdit, boolean isText, boolean isEnabled, String text, int textColor, boolean isArrowVisible) {
        dataViewBinding.devicePropertyBaseTitle.setText(title);
        dataViewBinding.devicePropertyText.setLines(lines);
        dataViewBinding.devicePropertyEditText.setHint(hintText);
        dataViewBinding.devicePropertyText.setText(text);
        dataViewBinding.devicePropertyRightArrow.setVisibility(isArrowVisible ? View.VISIBLE : GONE);
        setEditMode(isEdit);
        setEnabled(isEnabled);
        if (isEnabled) {
            dataViewBinding.devicePropertyText.setTextColor(textColor);
        }
        // This overrides the visibility chosen in setEditMode and hides the TextView when there is
        // no text at all.
        dataViewBinding.devicePropertyText.setVisibility(text == null || isEdit ? View.GONE : View.VISIBLE);
        if (!isText) {
            // Title only: stretch it and center it vertically
            dataViewBinding.devicePropertyText.setVisibility(GONE);
            // This needs the title's parent to be a LinearLayout; otherwise the cast on the next
            // line throws ClassCastException. MATCH_PARENT here is the constant inherited through
            // FrameLayout.LayoutParams.
            dataViewBinding.devicePropertyBaseTitle.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            ((LinearLayout.LayoutParams) dataViewBinding.devicePropertyBaseTitle.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
            dataViewBinding.devicePropertyBaseTitle.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    private void setEditMode(final boolean isEdit) {
        final EditTextWalkwayExpandBold property = dataViewBinding.devicePropertyEditText;
        this.isEdit = isEdit;
        dataViewBinding.devicePropertyText.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        dataViewBinding.devicePropertyEditText.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit) {
            // Tapping anywhere on the row focuses the field, puts the cursor at the end and opens
            // the keyboard. A second tap while the field is focused does nothing.
            dataViewBinding.getRoot().setOnClickListener(v -> {
                if (!property.hasFocus()) {
                    property.requestFocus();
                    property.setSelection(property.getText().length());
                    Helper.showKeyboard(getContext(), property);
                }
            });
        }
        if (isEdit) {
            // Each call with isEdit true adds another watcher.
            property.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = s.toString();
                    // The callback is read at change time, so it can be assigned after
                    // construction. When it is null, changes are ignored. EditText.setText also
                    // fires this.
                    if (editFieldChangedCallback != null) {
                        editFieldChangedCallback.onTextChanged(text);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    public void setLines(int count) {
        dataViewBinding.devicePropertyText.setLines(count);
    }

    /**
     * In edit mode the cursor moves to the end only while the field is focused. In read mode the
     * TextView is forced visible, even if it was hidden at inflation because the text was null.
     */
    public void setText(String text) {
        if (isEdit) {
            final EditTextWalkwayExpandBold property = dataViewBinding.devicePropertyEditText;
            property.setText(text);
            if (property.hasFocus()) {
                property.setSelection(property.getText().length());
            }
        } else {
            dataViewBinding.devicePropertyText.setVisibility(View.VISIBLE);
            dataViewBinding.devicePropertyText.setText(text);
        }
    }

    public String getText() {
        // Returns the value from whichever field the current mode uses.
        return isEdit ? getEditText() : dataViewBinding.devicePropertyText.getText().toString();
    }

    /**
     * true hides both the TextView and the EditText; false shows both, regardless of edit mode.
     */
    public void hideHint(boolean hide) {
        dataViewBinding.devicePropertyText.setVisibility(hide ? GONE : View.VISIBLE);
        dataViewBinding.devicePropertyEditText.setVisibility(hide ? View.GONE : VISIBLE);
    }

    public String getEditText() {
        return dataViewBinding.devicePropertyEditText.getText().toString();
    }

    public EditTextWalkwayExpandBold getEditTextView() {
        return dataViewBinding.devicePropertyEditText;
    }

    /**
     * Switches the row from a fixed height to wrap_content, with the normal item height as a
     * minimum. It adds equal top and bottom padding and lets the text grow without a line limit.
     * Left and right padding are reset to 0.
     */
    public void setHeightDynamic() {
        final Resources resources = getResources();
        final int HEIGHT_BASE = (int) resources.getDimension(R.dimen.settings_common_item_padding_vertical);
        ViewGroup.LayoutParams params = dataViewBinding.devicePropertyBaseParent.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dataViewBinding.devicePropertyBaseParent.setLayoutParams(params);
        dataViewBinding.devicePropertyBaseParent.setMinimumHeight((int) resources.getDimension(R.dimen.settings_common_item_height_normal));
        dataViewBinding.devicePropertyBaseParent.setPadding(0, HEIGHT_BASE, 0, HEIGHT_BASE);
        dataViewBinding.devicePropertyText.setMaxLines(Integer.MAX_VALUE);
    }

    public interface SimplePropertyItemEditFieldCallback {
        public void onTextChanged(String text);
    }

    /**
     * Public and nullable; it receives each edit-field change as a String.
     */
    public SimplePropertyItemEditFieldCallback editFieldChangedCallback;

    /**
     * These return the container slots of the bound layout, where callers can add their own views.
     */
    public ViewGroup getRightView(){
        return dataViewBinding.rightCustomPlace;
    }

    public ViewGroup getLeftView(){
        return dataViewBinding.leftCustomPlace;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        dataViewBinding.devicePropertyBaseTitle.setEnabled(enabled);
        dataViewBinding.devicePropertyText.setEnabled(enabled);
        dataViewBinding.devicePropertyRightArrow.setEnabled(enabled);
        dataViewBinding.devicePropertyEditText.setEnabled(enabled);
        // Re-enabling resets the text colour to darker_gray, not to the XML text_color, so callers
        // must call setTextColor again if they need a custom colour.
        if (enabled) {
            dataViewBinding.devicePropertyImage.setImageTintList(null);
            dataViewBinding.devicePropertyImage.setImageDrawable(dataViewBinding.devicePropertyImage.getDrawable());
            dataViewBinding.devicePropertyText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        } else {

            Drawable drawable = dataViewBinding.devicePropertyImage.getDrawable();
            if (drawable != null) {
                // mutate keeps the tint from spreading to other users of the same drawable
                // resource. With no image set, only the text is recoloured.
                DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(getContext(), R.color.disabled_item_color));
            }
            dataViewBinding.devicePropertyText.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_item_color));
        }
    }

}
