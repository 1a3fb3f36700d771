/*
 * Screen with three editable texts (explanation, steps and expected result) that returns them to
 * its caller. Callers start it with createIntent, which stores the three strings as extras.
 * buildPresenter reads those extras back to construct the presenter, and the presenter fills the
 * fields through initFields. Back, whether from the on-screen button or the system key, sends the
 * current text to the presenter. The presenter answers with setResultAndFinish, which returns the
 * edited strings with RESULT_OK.
 */
package com.fenletor.android.activity.description;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.fenletor.android.StringUtilsKt;
import com.fenletor.android.view.ExtensionsKt;
import com.fenletor.croket.databinding.ActivityDescriptionBinding;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class DescriptionActivity extends MvpAppCompatActivity implements DescriptionActivityView {

    public static final String INTENT_KEY_EXPLANATION = "explanation";
    public static final String INTENT_KEY_STEPS = "steps";
    public static final String INTENT_KEY_EXPECTED_RESULT = "expected";

    @InjectPresenter
    public DescriptionActivityPresenter presenter;

    ActivityDescriptionBinding binding;

    public static Intent createIntent(Context context, String explanation, String steps, String expectedResult) {
        // setPackage limits the intent to this app's own package.
        Intent intent = new Intent(context, DescriptionActivity.class)
                .setPackage(context.getPackageName());
        return fillIntent(intent, explanation, steps, expectedResult);
    }

    /**
     * Shared by the start intent and the result intent so both use the same keys. Each value
     * passes through emplaceNullWithEmptyString before it is stored.
     */
    private static Intent fillIntent(Intent intent, String explanation, String steps, String expectedResult) {
        intent.putExtra(INTENT_KEY_EXPLANATION, StringUtilsKt.emplaceNullWithEmptyString(explanation));
        intent.putExtra(INTENT_KEY_STEPS, StringUtilsKt.emplaceNullWithEmptyString(steps));
        intent.putExtra(INTENT_KEY_EXPECTED_RESULT, StringUtilsKt.emplaceNullWithEmptyString(expectedResult));
        return intent;
    }

    @ProvidePresenter
    public DescriptionActivityPresenter buildPresenter() {
        Intent intent = this.getIntent();
        return new DescriptionActivityPresenter(
                intent.getStringExtra(INTENT_KEY_EXPLANATION),
                intent.getStringExtra(INTENT_KEY_STEPS),
                intent.getStringExtra(INTENT_KEY_EXPECTED_RESULT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityDescriptionBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonBack.setOnClickListener(v -> {
            // Routes the on-screen button through the same path as the system back key, so both
            // return the edits rather than just closing.
            this.onBackPressed();
        });
        ExtensionsKt.enableEdgeToEdgeSupport(
                binding.contentLayout,
                0,
                0,
                0,
                0,
                false,
                false,
                false,
                true);
    }

    @Override
    public void initFields(String explanation, String steps, String expectedResult) {
        binding.explanationEdit.setText(explanation);
        // Puts the cursor after the last character of the explanation.
        binding.explanationEdit.setSelection(binding.explanationEdit.getText().length());
        binding.stepsEdit.setText(steps);
        binding.expectedResultEdit.setText(expectedResult);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open until the presenter calls
        // setResultAndFinish.
        presenter.onBackButton(
                binding.explanationEdit.getText().toString(),
                binding.stepsEdit.getText().toString(),
                binding.expectedResultEdit.getText().toString()
        );
    }

    @Override
    public void setResultAndFinish(String explanation, String steps, String expectedResult) {
        // A fresh Intent is used rather than getIntent, so the result carries only the three
        // edited extras.
        setResult(Activity.RESULT_OK, fillIntent(new Intent(), explanation, steps, expectedResult));
        finish();
    }
}
