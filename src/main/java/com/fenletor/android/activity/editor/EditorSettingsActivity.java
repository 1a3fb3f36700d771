/*
 * Shows the editor settings screen: onCreate puts a PreferenceFragment into the window's content
 * area, and that fragment fills itself from the editor_pref XML resource.
 */
package com.fenletor.android.activity.editor;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.fenletor.croket.R;

public class EditorSettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // No setContentView is called here; the fragment takes the place of whatever is in
        // android.R.id.content.
        getFragmentManager().beginTransaction().replace(
                android.R.id.content, new MainPrefs()
        ).commit();

    }


    public static class MainPrefs extends PreferenceFragment {
        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.editor_pref);
        }
    }
}
