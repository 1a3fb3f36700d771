/*
 * Builds and shows a custom alert dialog from an inflated base layout. The nested Builder collects
 * a title, a message, up to three buttons and one kind of body content, and create hands it to a
 * constructor that calls initByBuilder to fill the views. The body holds at most one of a date
 * picker, a time picker, a caller's view or an adapter-backed list. The dialog acts as the click
 * listener for its own buttons and list and as its own cancel listener, and forwards each event to
 * the callbacks stored from the builder. Button clicks dismiss the dialog when dismissAfterClick
 * is set, and dismiss hides the owner activity's keyboard before closing.
 */
package com.fenletor.android.mezzo.utils.dialog.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.utils.Helper;

@Deprecated
public class MezzoDialog extends AlertDialog
        implements View.OnClickListener,
        AdapterView.OnItemClickListener, DialogInterface.OnCancelListener {

    /**
     * Filled in initByBuilder from the inflated form; setTitle and setMessage dereference them, so
     * they fail if called before that runs.
     */
    private TextView title;
    private TextView message;
    private View titleFrame;
    protected TextView positive;
    protected TextView negative;
    protected TextView neutral;
    protected View buttonsFrame;

    /**
     * Callbacks copied from the builder; each stays null when its feature is unused, and every
     * dispatch below checks for null first.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener neutralListener;
    private AdapterView.OnItemClickListener listItemListener;
    private DialogInterface.OnClickListener listListener;
    private DialogInterface.OnCancelListener onCancelListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private DialogInterface.OnMultiChoiceClickListener multiChoiceClickListener;
    private DialogInterface.OnClickListener singleChoiceClickListener;

    /**
     * Set only when the matching picker is built; onClick reads them to report the chosen date or
     * time.
     */
    private TimePicker timePicker;
    private DatePicker datePicker;

    /**
     * Governs only the three buttons; list clicks with a plain listener dismiss regardless of this
     * flag.
     */
    private boolean dismissAfterClick;

    /**
     * Kept only so getAdapter can return it; null when the body is not a list.
     */
    private BaseAdapter adapter;

    /**
     * An Activity context becomes the owner, so dismiss can hide its keyboard; the view fields
     * stay null until initByBuilder runs.
     */
    protected MezzoDialog(Context context) {
        super(context);
        if (context instanceof Activity)
            setOwnerActivity((Activity) context);
    }

    /**
     * Used by Builder.create; the this call runs first, so the owner activity is set before the
     * views are built.
     */
    protected MezzoDialog(Builder builder) {
        this(builder.context);
        initByBuilder(builder);
    }

    protected void initByBuilder(Builder builder) {
        // Inflated with no parent because the form is handed to setView at the end.
        @SuppressLint("InflateParams") View form = View.inflate(getContext(), R.layout.mezzo_dialog_base_layout, null);
        title = form.findViewById(R.id.mezzo_dialog_title);
        message = form.findViewById(R.id.mezzo_dialog_message);
        titleFrame = form.findViewById(R.id.mezzo_dialog_title_frame);
        positive = form.findViewById(R.id.mezzo_dialog_positive_button);
        negative = form.findViewById(R.id.mezzo_dialog_negative_button);
        neutral = form.findViewById(R.id.mezzo_dialog_neutral_button);
        buttonsFrame =  form.findViewById(R.id.mezzo_dialog_buttons_frame);
        FrameLayout additionalContent = form.findViewById(R.id.mezzo_dialog_additional_content_frame);

        // The dialog listens to its own cancel and forwards it to the builder's listener, which
        // may be null.
        onCancelListener = builder.onCancelListener;
        setOnCancelListener(this);

        dismissAfterClick = builder.dismissAfterClick;

        // A null title hides the whole title frame; a later setTitle makes it visible again.
        if (null != builder.title) {
            setTitle(builder.title);
            title.setGravity(Gravity.START);
        } else
            titleFrame.setVisibility(View.GONE);

        if (null != builder.message) {
            setMessage(builder.message);
            message.setGravity(Gravity.START);
        } else
            message.setVisibility(View.GONE);

        boolean showPositive = builder.positiveButton;
        boolean showNegative = builder.negativeButton;
        boolean showNeutral = builder.neutralButton;
        boolean showButtons = showPositive||showNegative|showNeutral;

        if (showButtons) {
            buttonsFrame.setVisibility(View.VISIBLE);
            // Provisional: the builder's cancelable flag is applied at the end and overrides this.
            setCancelable(false);
            if (showPositive) {
                // With no text given, the positive button keeps whatever label the layout sets,
                // while the negative button falls back to the cancel string.
                if (null != builder.posButtonText)
                    positive.setText(builder.posButtonText);
                positive.setOnClickListener(this);
                this.positiveListener = builder.positiveListener;
            } else
                positive.setVisibility(View.GONE);

            if (showNegative) {
                if (null != builder.negativeButtonText)
                    negative.setText(builder.negativeButtonText);
                else
                    negative.setText(R.string.buttons_cancel);
                negative.setOnClickListener(this);
                this.negativeListener = builder.negativeListener;
            } else
                negative.setVisibility(View.GONE);

            if (showNeutral) {
                if (null != builder.neutralButtonText)
                    neutral.setText(builder.neutralButtonText);
                neutral.setOnClickListener(this);
                this.neutralListener = builder.neutralListener;
            } else
                neutral.setVisibility(View.GONE);
        } else {
            setCancelable(true);
            buttonsFrame.setVisibility(View.GONE);
        }

        // Only one body is built, checked in the order date picker, time picker, view, list; a
        // builder with both the date picker flag and an adapter gets only the date picker.
        if (builder.isDatePicker) {
            // dateData must hold year, month and day in that order, as DatePicker.init takes them,
            // with the month zero-based; a null or shorter array throws here.
            int dateData[] = builder.dateData;
            datePicker = new DatePicker(getContext());
            datePicker.setCalendarViewShown(true);
            datePicker.init(dateData[0], dateData[1], dateData[2], null);
            additionalContent.addView(datePicker);
            dateSetListener = builder.dateSetListener;
            datePicker.setMinDate(datePicker.getMinDate());
            datePicker.setMaxDate(datePicker.getMaxDate());
            // The cast requires the content frame to sit in a LinearLayout; the frame is narrowed
            // to wrap the picker and centred.
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) additionalContent.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            additionalContent.setLayoutParams(params);
        } else if (builder.isTimePicker) {
            // timeData[0] is the hour and timeData[1] the minute; the picker lives in its own
            // inflated layout and gets the padding dimension on all four sides.
            int timeData[] = builder.timeData;
            int padding = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.mezzo_dialog_date_picker_padding);
            @SuppressLint("InflateParams") View content =
                    View.inflate(getContext(), R.layout.time_picker_layout, null);

            timePicker = content.findViewById(R.id.timePicker);
            timePicker.setHour(timeData[0]);
            timePicker.setMinute(timeData[1]);
            timePicker.setPadding(padding, padding, padding, padding);
            timePicker.setIs24HourView(builder.is24format);
            additionalContent.addView(content);
            timeSetListener = builder.timeSetListener;
        } else if (null != builder.view) {
            // The padding, in pixels and 0 by default, goes on the frame around the caller's view,
            // not on the view itself.
            int padding = builder.padding;
            additionalContent.setPadding(padding, padding, padding, padding);
            additionalContent.addView(builder.view);
        } else if (null != builder.adapter){
            adapter = builder.adapter;
            ListView listView = new ListView(getContext()) {
                // Limits the list height to 40% of the screen height
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    DisplayMetrics metrics = MezzoApplicationKt.getAppContext().getResources().getDisplayMetrics();
                    // For a display 2000 px high this yields 800 px; with AT_MOST a shorter list
                    // keeps its own smaller height.
                    int height = (int) (metrics.heightPixels * 0.4);
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
                }
            };
            listView.setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.separator_color)));
            listView.setDividerHeight(2);
            listView.setAdapter(builder.adapter);
            // Every row click goes to onItemClick, which acts on whichever listener the switch
            // below stores.
            listView.setOnItemClickListener(this);
            switch (builder.choiceType) {
                // Plain list: whichever of the two listeners is set runs and then dismisses the
                // dialog.
                case NONE:
                    this.listListener = builder.listListener;
                    this.listItemListener = builder.listItemListener;
                    break;
                // checkedSingleItem is 0 unless assigned, so the first row starts checked; clicks
                // report the position and leave the dialog open.
                case SINGLE:
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    listView.setItemsCanFocus(false);
                    singleChoiceClickListener = builder.singleChoiceClickListener;
                    listView.setItemChecked(builder.checkedSingleItem, true);
                    break;
                // checkedItems[i] sets row i, so an array shorter than the list leaves later rows
                // unchecked; rows must be CheckedTextView because onItemClick casts them in this
                // mode.
                case MULTIPLE:
                    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    listView.setItemsCanFocus(false);
                    multiChoiceClickListener = builder.multiChoiceClickListener;
                    if (null != builder.checkedItems) {
                        boolean[] checked = builder.checkedItems;
                        for (int i = 0; i < checked.length; i++)
                            listView.setItemChecked(i, checked[i]);
                    }
                    break;
            }
            additionalContent.addView(listView);
        }

        // Runs after the button branch, so the builder's flag, false unless set, is the final
        // cancelable state whether or not buttons are shown.
        setCancelable(builder.isCancelable);
        // Zero spacing on all sides so the form supplies all of the dialog's content padding.
        setView(form,0, 0, 0, 0);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Also shows the title frame, undoing the hiding done when the builder had no title.
     */
    public void setTitle(String title) {
        this.title.setText(title);
        titleFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the resource and goes through the String overload so the frame is shown too.
        setTitle(getContext().getResources().getString(resId));
    }

    public void setMessage(String msg) {
        message.setText(msg);
        message.setVisibility(View.VISIBLE);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getResources().getString(resId));
    }

    // Listeners receive 1 for positive, 0 for negative and 2 for neutral button
    @Override
    public void onClick(final View v) {
        // Only the three buttons register this listener, so the id picks one of them; any other id
        // does nothing.
        int i = v.getId();
        if (i == R.id.mezzo_dialog_positive_button) {
            if (null != this.positiveListener)
                this.positiveListener.onClick(this, 1);
            // The date and time callbacks run after the positive listener and only for the
            // positive button; focus is cleared before the values are read.
            if (null != datePicker && null != this.dateSetListener) {
                datePicker.clearFocus();
                dateSetListener.onDateSet(
                        datePicker,
                        datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth()
                );
            }
            if (null != this.timePicker && null != this.timeSetListener) {
                this.timePicker.clearFocus();
                this.timeSetListener.onTimeSet(timePicker, timePicker.getHour(), timePicker.getMinute());
            }
            // With dismissAfterClick off the dialog stays open and the caller must dismiss it.
            if (dismissAfterClick)
                dismiss();
        } else if (i == R.id.mezzo_dialog_negative_button) {
            if (null != this.negativeListener)
                this.negativeListener.onClick(this, 0);
            if (dismissAfterClick)
                dismiss();
        } else if (i == R.id.mezzo_dialog_neutral_button) {
            if (null != this.neutralListener)
                this.neutralListener.onClick(this, 2);
            if (dismissAfterClick)
                dismiss();
        }
    }

    @Override
    public void dismiss() {
        // An owner exists only when the dialog was built with an Activity context; otherwise the
        // keyboard is left as it is.
        if (getOwnerActivity() != null)
            Helper.hideKeyboard(getOwnerActivity());
        super.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both of these are stored only in plain mode; the choice listeners below never dismiss.
        if (null != listListener) {
            listListener.onClick(this, position);
            dismiss();
        }
        if (null != listItemListener) {
            listItemListener.onItemClick(parent, view, position, id);
            dismiss();
        }
        if (null != multiChoiceClickListener)
            multiChoiceClickListener.onClick(this, position, ((CheckedTextView) view).isChecked());
        if (null != singleChoiceClickListener)
            singleChoiceClickListener.onClick(this, position);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Passes on the dialog given by the framework, which is this dialog.
        if (null != onCancelListener)
            onCancelListener.onCancel(dialog);
    }

    public enum Style{
        MAIN
    }

    /**
     * Collects settings through chainable setters and validates nothing; inputs are used only when
     * create builds the dialog, so a bad combination, such as a date picker without dateData,
     * fails there.
     */
    public static class Builder {

        private enum ChoiceType {NONE, MULTIPLE, SINGLE}

        /**
         * Also used by every setter that takes a string resource id.
         */
        private Context context;

        private int padding;
        private View view;

        private String title;
        private String message;

        private String posButtonText;
        private boolean positiveButton;
        private DialogInterface.OnClickListener positiveListener;

        private String negativeButtonText;
        private boolean negativeButton;
        private DialogInterface.OnClickListener negativeListener;

        private String neutralButtonText;
        private boolean neutralButton;
        private DialogInterface.OnClickListener neutralListener;

        private DialogInterface.OnClickListener                         listListener;
        private AdapterView.OnItemClickListener                         listItemListener;
        private BaseAdapter                                             adapter;
        private DialogInterface.OnMultiChoiceClickListener              multiChoiceClickListener;
        private DialogInterface.OnClickListener                         singleChoiceClickListener;
        private boolean[]                                               checkedItems;
        private int                                                     checkedSingleItem;
        /**
         * Picks how initByBuilder sets up an adapter list; NONE means plain clicks.
         */
        private ChoiceType                                              choiceType = ChoiceType.NONE;
        private DialogInterface.OnCancelListener                        onCancelListener;

        private TimePickerDialog.OnTimeSetListener                      timeSetListener;
        private int[]                                                   timeData;
        private boolean                                                 is24format;
        private boolean                                                 isTimePicker;

        private DatePickerDialog.OnDateSetListener                      dateSetListener;
        private int[]                                                   dateData;
        private boolean                                                 isDatePicker;

        private NumberPicker.OnValueChangeListener                      valueChangeListener;
        private int[]                                                   numberData;

        private Style style = Style.MAIN;

        /**
         * True unless changed, set in the constructor.
         */
        private boolean dismissAfterClick;

        /**
         * A dialog is not cancelable unless this is set.
         */
        private boolean isCancelable = false;

        public Builder(Context context) {
            this.context = context;
            dismissAfterClick = true;
        }

        public Builder setStyle(Style style){
            this.style = style;
            return this;
        }

        public Builder setTitle(CharSequence title){
            // title must not be null, because toString is called on it.
            return setTitle(title.toString());
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setTitle(int stringId){
            return setTitle(context.getString(stringId));
        }

        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        public Builder setMessage(int stringId){
            return setMessage(context.getString(stringId));
        }

        public Builder setPositiveButton(String posButtonText,
                                         DialogInterface.OnClickListener onPosButtonClick){
            this.posButtonText = posButtonText;
            this.positiveButton = true;
            this.positiveListener = onPosButtonClick;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener onPosButtonClick){
            // A negative id gives null text, which keeps the layout's default label.
            return setPositiveButton(resId >= 0 ? context.getString(resId) : null,
                    onPosButtonClick);
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener onPosButtonClick){
            // Null text keeps the positive label from the layout.
            return setPositiveButton((String) null, onPosButtonClick);
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener onNegativeButtonClick){
            this.negativeButtonText = negativeButtonText;
            this.negativeButton = true;
            this.negativeListener = onNegativeButtonClick;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener onNegativeButtonClick){
            return setNegativeButton(resId >= 0 ? context.getString(resId) : null,
                    onNegativeButtonClick);
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener onNegativeButtonClick){
            // -1 gives null text, so the negative button shows the cancel string.
            return setNegativeButton(-1, onNegativeButtonClick);
        }

        public Builder setView(View view, int padding){
            this.view = view;
            this.padding = padding;
            return this;
        }

        public Builder setView(View view){
            // Padding 0 means the view touches the frame edges.
            return setView(view, 0);
        }

        public Builder setDismissAfterClick(boolean dismissAfterClick){
            this.dismissAfterClick = dismissAfterClick;
            return this;
        }

        public Builder setDatePicker(boolean isDatePicker) {
            this.isDatePicker = isDatePicker;
            return this;
        }

        public Builder setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
            this.dateSetListener = dateSetListener;
            return this;
        }

        public Builder setDateData(int[] dateData){
            // The array is kept and read only when create runs, so changes made to it before then
            // are what the picker gets.
            this.dateData = dateData;
            return this;
        }

        public Builder setTimePicker(boolean isTimePicker) {
            this.isTimePicker = isTimePicker;
            return this;
        }

        public Builder setTimeSetListener(TimePickerDialog.OnTimeSetListener timeSetListener) {
            this.timeSetListener = timeSetListener;
            return this;
        }

        public Builder setTimeData(int[] timeData){
            // Read as hour then minute when the dialog is created.
            this.timeData = timeData;
            return this;
        }

        public Builder set24format(boolean set) {
            this.is24format = set;
            return this;
        }

        public MezzoDialog.Builder setCancelable(boolean isCancelable){
            this.isCancelable = isCancelable;
            return this;
        }

        public MezzoDialog create(){
            // Each call builds a new dialog from the current settings.
            return new MezzoDialog(this);
        }

        public void show(){
            // Creates a fresh dialog per call, so calling show twice opens two dialogs.
            create().show();
        }
    }
}
