/*
 * Shows a scrolling list of time tips in Compose inside the action bar activity. The first two
 * tips always appear; the third and fourth appear only while the view model state marks them
 * visible. State is collected with the lifecycle, so the list follows state changes while the
 * screen is started.
 */
package com.fenletor.android.mezzo.mvi.view.activities

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.viewModel.MezzoTimeRecommendationsViewModel
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActionBarActivity
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Tips for keeping the hub's date and time right; the third and fourth follow the app config.
 */
class MezzoTimeRecommendationsActivity : BaseActionBarActivity(), AndroidScopeComponent {

    /**
     * Koin scope tied to the activity, from which the view model and its dependencies are
     * resolved.
     */
    override val scope: Scope by activityScope()

    private val viewModel: MezzoTimeRecommendationsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.mezzo_time_recommendations_title))
        setBackButtonEnable(true)
        // The whole screen is one ComposeView set as the content view, while the base activity
        // keeps the title and back button in its action bar.
        setContentView(ComposeView(this).apply {
            setContent {
                MezzoTheme {
                    val state by viewModel.state.collectAsStateWithLifecycle()
                    // Scroll is applied before padding, so the 16 dp padding lies inside the
                    // scrolled content and scrolls with it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(mainBackgroundColor)
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp)
                    ) {
                        Tip(R.string.mezzo_time_first_tip)
                        Tip(R.string.mezzo_time_second_tip)
                        if (state.thirdTip.isVisible()) Tip(R.string.mezzo_time_third_tip)
                        if (state.fourthTip.isVisible()) Tip(R.string.mezzo_time_fourth_tip)
                    }
                }
            }
        })
    }
}

/**
 * One tip paragraph: the string resource in the theme's text colour, with 8 dp above and below.
 */
@Composable
private fun Tip(textRes: Int) {
    Text(
        text = stringResource(textRes),
        color = textColor,
        modifier = Modifier.padding(vertical = 8.dp)
    )
}
