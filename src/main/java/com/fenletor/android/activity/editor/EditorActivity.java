/*
 * Screen where a screenshot is marked up before it is sent as a report. The MVP library builds the
 * presenter through buildPresenter from the launching intent. The presenter then drives the screen
 * through the view methods, starting with initUI, which loads the bitmap into the drawing panel
 * and wires the buttons. Drawing tools act on the panel directly, while done, description and
 * color go to the presenter. Panel edits come back through onPanelDataChanged to refresh the undo
 * and redo icons.
 */
package com.fenletor.android.activity.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.fenletor.android.activity.catch_activity.CatchActivity;
import com.fenletor.android.activity.description.DescriptionActivity;
import com.fenletor.android.view.DrawingPanel;
import com.fenletor.android.view.ExtensionsKt;
import com.fenletor.croket.R;
import com.fenletor.croket.databinding.ActivityEditorBinding;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class EditorActivity extends MvpAppCompatActivity implements EditorActivityView,
        DrawingPanel.OnPanelChangeListener {

    private static final String TAG = "EditorActivity";
    /**
     * Extra key for the screenshot path, read from the launching intent and written into the
     * intent for CatchActivity.
     */
    public static final String SCREENSHOT_PATH_KEY = "SCREEN_FLAG_KEY";

    public ActivityEditorBinding binding;

    @InjectPresenter
    public EditorActivityPresenter presenter;

    /**
     * Parallel to brushes: one index selects both the panel color and the button icon, so both
     * arrays must keep the same length and order.
     */
    private final int[] colors = new int[]{Color.RED, Color.BLACK, Color.WHITE};
    private final int[] brushes = new int[]{R.drawable.com_fenletor_croket_brash_red, R.drawable.com_fenletor_croket_brash_black, R.drawable.com_fenletor_croket_brash_white};

    /**
     * Created as a field initializer because a result launcher has to be registered before the
     * activity reaches the started state.
     */
    private final ActivityResultLauncher<Intent> descriptionActivityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        Intent data = result.getData();
                        // Only an OK result passes the three texts on; a cancelled description
                        // screen makes no presenter call.
                        if (result.getResultCode() == RESULT_OK) {
                            presenter.updateDescription(
                                    data.getStringExtra("explanation"),
                                    data.getStringExtra("steps"),
                                    data.getStringExtra("expected")
                            );
                        }
                    }
            );

    @ProvidePresenter
    public EditorActivityPresenter buildPresenter() {
        return new EditorActivityPresenter(
                PreferenceManager.getDefaultSharedPreferences(this),
                getIntent().getStringExtra(SCREENSHOT_PATH_KEY),
                colors.length,
                getApplicationContext()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate and before inflation, so the window is configured before
        // any view exists.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // Only the layout is set here; the widgets are filled later in initUI, called through the
        // presenter's view state.
        binding = ActivityEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initUI(Bitmap screenshot) {
        binding.screenshotPreview.setImageBitmap(screenshot);
        binding.drawingPanel.setColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
        binding.drawingPanel.setImage(screenshot);
        // With this activity as listener, each panel edit calls onPanelDataChanged.
        binding.drawingPanel.setOnPanelChangeListener(this);

        ExtensionsKt.enableEdgeToEdgeSupport(binding.buttonsTopPanel, 0, 0, 0, 0,
                false, false, false, true);
        ExtensionsKt.enableEdgeToEdgeSupport(binding.buttonDone, 0, 0, 0, 20,
                false, false, true, false);

        flipForwardButton();
        setButtonsListener();
        // Called once directly so the undo and redo icons match the fresh panel before any edit.
        onPanelDataChanged();
    }

    /**
     * The forward button uses the undo drawable mirrored left to right; the cast throws
     * ClassCastException if the background is not a BitmapDrawable.
     */
    private void flipForwardButton() {
        Bitmap forwardButtonImg = ((BitmapDrawable) binding.buttonDrawingForward.getBackground()).getBitmap();
        binding.buttonDrawingForward.setBackground(new BitmapDrawable(getResources(), flip(forwardButtonImg, FLIP_HORIZONTAL)));
    }

    private static final int FLIP_VERTICAL = 1;

    private static final int FLIP_HORIZONTAL = 2;

    /**
     * FLIP_HORIZONTAL scales by (-1, 1) and FLIP_VERTICAL by (1, -1), giving a filtered bitmap of
     * the same size; any other type returns null.
     */
    private static Bitmap flip(Bitmap bitmap, int type) {
        Matrix matrix = new Matrix();
        switch (type) {
            case FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            case FLIP_HORIZONTAL:
                matrix.preScale(-1, 1);
                break;
            default:
                return null;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void setButtonsListener() {
        // Done hands the panel's current bitmap to the presenter and back closes without sending;
        // the color button only notifies the presenter, and the panel color changes only through
        // changeBrushColor.
        binding.buttonDone.setOnClickListener(v -> presenter.onDoneButton(binding.drawingPanel.getBitmap()));
        binding.buttonBack.setOnClickListener(v -> finish());
        binding.buttonAddLine.setOnClickListener(v -> binding.drawingPanel.setMode(DrawingPanel.DrawingMode.DRAW_LINE));
        binding.buttonAddRect.setOnClickListener(v -> binding.drawingPanel.setMode(DrawingPanel.DrawingMode.DRAW_RECT));
        binding.buttonDrawingBack.setOnClickListener(v -> binding.drawingPanel.back());
        binding.buttonAddDescription.setOnClickListener(v -> presenter.onAddDescriptionButton());
        binding.buttonZoomIn.setOnClickListener(v -> binding.drawingPanel.zoomIn());
        binding.buttonZoomOut.setOnClickListener(v -> binding.drawingPanel.zoomOut());
        binding.buttonDrawingForward.setOnClickListener(v -> binding.drawingPanel.forward());
        binding.buttonChangeColor.setOnClickListener(v -> presenter.onChangeColorButton());
        binding.buttonMove.setOnClickListener(v -> binding.drawingPanel.setMode(DrawingPanel.DrawingMode.MOVE));
    }

    @Override
    public void onPanelDataChanged() {
        binding.buttonDrawingBack.setBackgroundResource(
                binding.drawingPanel.canDoBack() ?
                        R.drawable.com_fenletor_croket_cancellation :
                        R.drawable.com_fenletor_croket_cancellation_no_active);

        binding.buttonDrawingForward.setBackgroundResource(
                binding.drawingPanel.canDoForward() ?
                        R.drawable.com_fenletor_croket_cancellation :
                        R.drawable.com_fenletor_croket_cancellation_no_active);
        // setBackgroundResource above replaced the mirrored bitmap with the unflipped drawable, so
        // the forward icon must be flipped again after every refresh.
        flipForwardButton();
    }

    @Override
    public void changeBrushColor(int colorPos) {
        // colorPos indexes both arrays, so it must be 0 to 2; for example, 1 gives the black brush
        // icon and Color.BLACK.
        binding.buttonChangeColor.setBackgroundResource(brushes[colorPos]);
        binding.drawingPanel.setColor(colors[colorPos]);
    }

    @Override
    public void setDoneButtonState(boolean isSet) {
        binding.buttonDone.setBackgroundResource(isSet ?
                R.drawable.com_fenletor_croket_ok :
                R.drawable.com_fenletor_croket_ok_no_active);
        binding.buttonAddDescription.setBackgroundResource(isSet ?
                R.drawable.com_fenletor_croket_text :
                R.drawable.com_fenletor_croket_text_warning);
    }

    @Override
    public void showErrorToast(int msgId) {
        Toast.makeText(EditorActivity.this, msgId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void openDescriptionScreen(String explanation, String steps, String expectedResult) {
        Intent intent = DescriptionActivity.createIntent(this, explanation, steps, expectedResult);
        descriptionActivityLauncher.launch(intent);
    }

    @Override
    public void sendReport(String screenshotPreviewLink, String description, boolean isSendScreenshotWithLog) {
        Intent intent = new Intent(getApplicationContext(), CatchActivity.class);
        if (screenshotPreviewLink != null) {
            intent.putExtra(SCREENSHOT_PATH_KEY, screenshotPreviewLink);
        }
        intent.putExtra("KEY_SEND_REPORT_STRAIGHTLY", true);

        intent.putExtra("KEY_REPORT_TEXT", description);
        intent.putExtra("KEY_SEND_SCREENSHOT_WITH_LOG", isSendScreenshotWithLog);
        intent.putExtra("KEY_MANUAL", true);

        // -1 is used when the launching intent carried no category id, and the value is forwarded
        // unchanged.
        int uiCategoryId = getIntent().getIntExtra("KEY_UI_CATEGORY_ID", -1);
        Log.d(TAG, "onDone: uiCategoryId - " + uiCategoryId);
        intent.putExtra("KEY_UI_CATEGORY_ID", uiCategoryId);
        startActivity(intent);
        // Finishing right after startActivity removes the editor from the back stack, so leaving
        // CatchActivity does not return here.
        finish();
    }
}
