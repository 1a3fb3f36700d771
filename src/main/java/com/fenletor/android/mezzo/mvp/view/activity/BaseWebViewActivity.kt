/*
 * Shows a single web page inside an activity with a title bar, a pull-to-refresh wrapper and a
 * progress bar. The page URL and title resource arrive as intent extras built by createIntent.
 * Loading events from the web view and swipe gestures become view model actions. The view model's
 * state and effect streams flow back into processState and processEffect. File-chooser requests
 * from the page open a system picker, and the chosen URI is handed back to the web view through
 * the stored filePathCallback.
 */
package com.fenletor.android.mezzo.mvp.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ActivityBaseWebViewBinding
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewAction
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewEffect
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewState
import com.fenletor.android.mezzo.mvi.viewModel.BaseWebViewViewModel
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActionBarActivity
import com.fenletor.android.mezzo.mvp.view.view.WebViewLoadingCallback
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.android.mezzo.utils.newAppPermissions.activityForResultLauncher
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class BaseWebViewActivity : BaseActionBarActivity(), WebViewLoadingCallback, AndroidScopeComponent {

    override val scope: Scope by activityScope()

    private val viewModel: BaseWebViewViewModel by viewModel()

    private lateinit var url: String

    private lateinit var binding: ActivityBaseWebViewBinding

    /**
     * Holds the web view's pending file-chooser callback between onShowFileChooser and the picker
     * result; reset to null once answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Only a single picked URI is passed to the stored callback, and only when the result is OK
     * and carries data. Otherwise the stored callback is answered with null.
     */
    private val resultLauncher by activityForResultLauncher { result ->
        if (result.resultCode == Activity.RESULT_OK && filePathCallback != null) {
            result.data?.data?.let { uri ->
                filePathCallback?.onReceiveValue(arrayOf(uri))
                filePathCallback = null
            }
        }
        // After a successful delivery the field is already null, so this only answers cancelled,
        // failed or data-less results with null.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back callback reads binding only when back is pressed, so registering it before
        // binding is assigned is fine.
        setupOnBackPressed()

        // A missing URL extra becomes an empty string rather than failing lateinit access later.
        url = intent.extras?.getString(PAGE_TO_OPEN_KEY) ?: ""
        // Falls back to R.string.notification_title when extras exist but lack the key.
        val titleId = intent.extras?.getInt(PAGE_NAME_KEY, R.string.notification_title) ?: 0
        setTitleText(getString(titleId))

        setBackButtonEnable(true)

        binding = ActivityBaseWebViewBinding.inflate(layoutInflater)

        binding.webView.setWebChromeClient(MezzoWebChromeClient())

        binding.swipe.setOnRefreshListener {
            viewModel.processAction(BaseWebViewAction.Refresh)
        }
        // Set before openUrl so events from the very first load reach this activity.
        binding.webView.loadingCallback = this
        binding.webView.openUrl(url)
        setContentView(binding.root)

        // Each emitted screen state is applied to the views by processState.
        launchWhenStartedRepeated {
            viewModel.screenState.collect { state ->
                processState(state)
            }
        }

        launchWhenStartedRepeated {
            viewModel.sideEffect.collect { effect ->
                processEffect(effect)
            }
        }
    }

    /**
     * These WebViewLoadingCallback events are forwarded unchanged as view model actions; the
     * resulting state reaches processState.
     */
    override fun noInternet() {
        viewModel.processAction(BaseWebViewAction.NoInternetCallback)
    }

    override fun onPageFirstLoadStarted() {
        viewModel.processAction(BaseWebViewAction.PageFirstLoadStarted)
    }

    override fun onPageFinished() {
        viewModel.processAction(BaseWebViewAction.PageFinished)
    }

    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back steps through the web view's own history first and closes the activity only
                // when there is none left.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })

    }

    private fun processEffect(effect: BaseWebViewEffect) {
        when (effect) {
            // The Refresh effect reloads whatever page the web view currently shows.
            BaseWebViewEffect.Refresh -> {
                binding.webView.reload()
            }
        }
    }

    private fun processState(state: BaseWebViewState) {
        // The swipe indicator and progress bar are driven only by state, never set directly by the
        // loading callbacks.
        binding.swipe.isRefreshing = state.isSwipeRefreshing
        binding.progressBar.visibility = if (state.isProgressVisible) View.VISIBLE else View.GONE
    }

    private inner class MezzoWebChromeClient : WebChromeClient() {

        private val defaultAcceptType = "image/*"

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // A newer chooser request overwrites any callback still stored from an earlier one.
            this@BaseWebViewActivity.filePathCallback = filePathCallback

            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                // Limits which activities can resolve the intent to this app's own package.
                `package` = packageName
                addCategory(Intent.CATEGORY_OPENABLE)
                type = fileChooserParams?.getAcceptType()
            }
            resultLauncher.launch(Intent.createChooser(intent, "Choose file"))
            // Returning true tells the web view the callback will be answered, here by
            // resultLauncher.
            return true
        }

        private fun FileChooserParams?.getAcceptType(): String = this?.acceptTypes?.firstOrNull() ?: defaultAcceptType
    }

    companion object {
        private const val PAGE_NAME_KEY = "PAGE_NAME_KEY"
        private const val PAGE_TO_OPEN_KEY = "PAGE_TO_OPEN_KEY"

        @JvmStatic
        fun createIntent(context: Context, url: String, titleId: Int): Intent {
            // The URL and title id are read back in onCreate; the title id must be a string
            // resource, since it is passed to getString.
            return Intent(context, BaseWebViewActivity::class.java)
                .putExtra(PAGE_TO_OPEN_KEY, url)
                .putExtra(PAGE_NAME_KEY, titleId)
                .setPackage(context.packageName)
        }
    }

}
