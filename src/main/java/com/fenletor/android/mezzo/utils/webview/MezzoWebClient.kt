/*
 * Forwards WebView page events to an optional WebViewLoadingCallback. The first page start is
 * reported once per client, every page finish is reported, and a failure of a main-frame request
 * is reported as noInternet. The callback can be replaced or cleared at any time; events that
 * arrive with no callback are dropped.
 */
package com.fenletor.android.mezzo.utils.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenletor.android.mezzo.mvp.view.view.WebViewLoadingCallback

/**
 * Tells the web view's owner when the first page starts, when a page has loaded, and when the
 * main page could not be reached.
 */
class MezzoWebClient : WebViewClient() {

    private var loadingCallback: WebViewLoadingCallback? = null
    /**
     * Set to false at the first onPageStarted and never reset, so later page starts on this client
     * are not reported.
     */
    private var isFirstLoad = true

    fun setLoadingCallback(callback: WebViewLoadingCallback?) {
        loadingCallback = callback
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (isFirstLoad) {
            isFirstLoad = false
            loadingCallback?.onPageFirstLoadStarted()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadingCallback?.onPageFinished()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Errors on subresources such as images or scripts are ignored. Any error on the main
        // document reports noInternet, whatever its kind.
        if (request?.isForMainFrame == true) loadingCallback?.noInternet()
    }
}
