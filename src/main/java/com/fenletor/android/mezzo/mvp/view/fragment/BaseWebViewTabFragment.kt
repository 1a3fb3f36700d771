/*
 * Shows a web page inside a drawer tab and reports the page's loading progress to a view model.
 * `getInstance` stores the URL, title resource and back-button flag in the fragment arguments.
 * `onCreate` reads them back, and `onViewCreated` starts the page load. Web view callbacks and
 * swipe-to-refresh are turned into `BaseWebViewAction`s for the view model. In return,
 * `screenState` drives the refresh spinner and progress bar, and each `Refresh` side effect
 * reloads the page.
 */
package com.fenletor.android.mezzo.mvp.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ActivityBaseWebViewBinding
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewAction
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewEffect
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewState
import com.fenletor.android.mezzo.mvi.viewModel.BaseWebViewViewModel
import com.fenletor.android.mezzo.mvp.view.activity.UrlTypes
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment
import com.fenletor.android.mezzo.mvp.view.view.WebViewLoadingCallback
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.toolBar.ToolbarDelegate
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

open class BaseWebViewTabFragment : BaseDrawerContentFragment(R.layout.activity_base_web_view),
    WebViewLoadingCallback, AndroidScopeComponent {

    companion object {

        const val PAGE_TO_OPEN_KEY = "PAGE_TO_OPEN_KEY"
        const val PAGE_NAME_KEY = "PAGE_NAME_KEY"
        const val PAGE_BACK_BUTTON_KEY = "PAGE_BACK_BUTTON_KEY"

        @JvmStatic
        fun getInstance(url: UrlTypes, titleId: Int, isBackButtonVisible: Boolean = false): BaseWebViewTabFragment = BaseWebViewTabFragment().apply {
            // Only the `url` string of the `UrlTypes` entry is stored, so the fragment can be
            // rebuilt from its arguments alone.
            arguments = bundleOf(
                PAGE_TO_OPEN_KEY to url.url,
                PAGE_NAME_KEY to titleId,
                PAGE_BACK_BUTTON_KEY to isBackButtonVisible
            )
        }

    }

    override val scope: Scope by fragmentScope()

    private val binding: ActivityBaseWebViewBinding by viewBinding(ActivityBaseWebViewBinding::bind)
    private val viewModel: BaseWebViewViewModel by viewModel()

    private var titleId: Int = R.string.btn_energy

    private lateinit var urlToOpen: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `requireArguments` throws if the fragment has no arguments; when the URL key alone is
        // missing, the `ENERGY` URL is used.
        urlToOpen = requireArguments().getString(PAGE_TO_OPEN_KEY, UrlTypes.ENERGY.url)
        // This always replaces the field's initial value: `getInt` yields 0 when `PAGE_NAME_KEY`
        // is absent.
        titleId = arguments?.getInt(PAGE_NAME_KEY) ?: 0
    }

    /**
     * Reads `titleId`, so it gives the argument title only once `onCreate` has run.
     */
    override fun getTitle(): String = getString(titleId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().also {
            // Only an activity implementing `ToolbarDelegate` is told about the back button; a
            // missing flag counts as false.
            if (it is ToolbarDelegate) it.setBackButtonEnable(arguments?.getBoolean(PAGE_BACK_BUTTON_KEY) ?: false)
        }
        // The callback is attached before `openUrl` so that load events from the first page reach
        // the view model.
        binding.webView.loadingCallback = this
        binding.swipe.setOnRefreshListener { viewModel.processAction(BaseWebViewAction.Refresh) }
        binding.webView.openUrl(urlToOpen)
        // Both flows are collected on `viewLifecycleOwner`, so collection is tied to the view
        // rather than to the fragment, which can outlive it.
        viewLifecycleOwner.launchWhenStartedRepeated { viewModel.screenState.collect(::processState) }
        viewLifecycleOwner.launchWhenStartedRepeated { viewModel.sideEffect.collect(::processEffect) }
    }

    /**
     * A `Refresh` effect reloads the current page in place instead of reopening `urlToOpen`.
     */
    internal fun processEffect(effect: BaseWebViewEffect) {
        when (effect) {
            BaseWebViewEffect.Refresh -> binding.webView.reload()
        }
    }

    /**
     * Mirrors the state onto the views; the swipe spinner and the progress bar are set
     * independently.
     */
    internal fun processState(state: BaseWebViewState) {
        binding.swipe.isRefreshing = state.isSwipeRefreshing
        binding.progressBar.isVisible = state.isProgressVisible
    }

    /**
     * Each `WebViewLoadingCallback` method only forwards a matching action; any state change comes
     * back through `processState`.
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

    override fun isHomeButtonAvailable(): Boolean = true
}
