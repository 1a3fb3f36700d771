/*
 * WebView that loads pages under the configured cloud web URL and exposes a JavaScript bridge
 * named AndroidFunction, through which the page reads the stored token and current user and
 * refreshes the token. JavaScript, DOM storage and third-party cookies are enabled at
 * construction. The loading callback is forwarded to the custom web client, and when there is no
 * connection openUrl calls the callback's noInternet instead of loading.
 */
package com.fenletor.android.mezzo.mvp.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.api.model.UnitUser
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.response.json.AuthTokenJsonResponse
import com.fenletor.android.mezzo.configuration.getConfigurationProvider
import com.fenletor.android.mezzo.helper.ConnectionHelper
import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.getIoThread
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.webview.MezzoWebClient

import io.reactivex.rxjava3.core.Single

class MezzoWebView(context: Context, attributeSet: AttributeSet?) : WebView(context, attributeSet),
    ILoggable {

    private val cloudUrl = getConfigurationProvider().cloudConfiguration.webViewUrl

    private val webClient: MezzoWebClient = MezzoWebClient()

    /**
     * The setter hands the callback to the web client before storing it, so page events reach it;
     * assigning null passes null on.
     */
    var loadingCallback: WebViewLoadingCallback? = null
        set(value) {
            webClient.setLoadingCallback(value)
            field = value
        }

    init {
        webViewClient = webClient
        webChromeClient = WebChromeClient()

        settings.apply {
            @Suppress("SetJavaScriptEnabled")
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        setBackgroundColor(Color.argb(1, 0, 0, 0))
        addJavascriptInterface(JsInterface(), "AndroidFunction")

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(this@MezzoWebView, true)
        }
    }

    fun openUrl(url: String) {
        if (ConnectionHelper.checkConnectionStatusWithDialog(context)) {
            log("try to load: $url")
            // For example, url "settings" loads cloudUrl followed by "/web/settings".
            loadUrl("$cloudUrl/web/$url")
        } else {
            loadingCallback?.noInternet()
        }
    }

    // Exposed to the page's JavaScript as "AndroidFunction"
    private class JsInterface : ILoggable {

        /**
         * Both users are read once, when the bridge is created in init, so later changes in
         * HubManager are not seen; a missing hub gives a null unit user.
         */
        val sphereUser: SphereUser? = HubManager.sphereUser
        val unitUser: UnitUser? = try {
            HubManager.requireHub().unitUser
        } catch (e: IllegalStateException) {
            log("INVALID STATE", e)
            null
        }

        @JavascriptInterface
        fun getToken(): String {
            // Bridge methods run on a WebView background thread, and blockingGet holds that thread
            // until the IO work returns.
            return Single.fromCallable {
                SecureData.getInstance().toJsonObject()
            }.subscribeOn(getIoThread()).blockingGet()
        }

        @JavascriptInterface
        fun getUser(): String {
            // Example: role spec "ADMIN", sphere user 7 and unit 3 give {"user": {"role":
            // "admin","ids": { "sphere": 7, "unit": 3}}}; without either user the page gets "{}".
            return if (sphereUser != null && unitUser != null) {
                val role = unitUser.role.spec.lowercase()
                "{\"user\": {\"role\": \"$role\",\"ids\": { \"sphere\": ${sphereUser.userId}, \"unit\": ${unitUser.number}}}}"
            } else {
                "{}"
            }
        }

        @JavascriptInterface
        fun tokenRefresh(): String {
            return single {
                // The refresh token must be set or !! throws; the response is cast to
                // AuthTokenJsonResponse, and its two tokens go into a JSON string with a fixed
                // expiry and token type.
                AuthApiRequester.refreshAuthToken(SecureData.getInstance().refreshToken!!)
            }.subscribeOn(getIoThread()).blockingGet()
                .let { response ->
                    val tokenResponse = response as AuthTokenJsonResponse
                    "{\"token\": \"${tokenResponse.accessToken}\",\"expiresIn\": 259200,\"tokenType\": \"Bearer\",\"refreshToken\": \"${tokenResponse.refreshToken}\"}"
                }
        }
    }
}
