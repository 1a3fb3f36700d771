/*
 * Lets a fragment supply its own back-press handling through one callback.
 */
package com.fenletor.android.mezzo.scenes.fragment

interface CustomBackstackFragment {
    fun onBackPressed()
}
