/*
 * Callbacks for a web page's first load start, its finish and the no-internet case.
 */
package com.fenletor.android.mezzo.mvp.view.view

interface WebViewLoadingCallback {
    fun onPageFirstLoadStarted()
    fun onPageFinished()
    fun noInternet()
}
