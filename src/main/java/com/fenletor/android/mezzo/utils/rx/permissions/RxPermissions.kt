/*
 * Wraps Android runtime permission requests in RxJava Observables. RxPermissions finds or adds a
 * retained headless RxPermissionsFragment under a fixed tag, checks which permissions are already
 * granted, and asks only for the missing ones. The fragment keeps a PublishSubject per request
 * code and completes it from onRequestPermissionsResult. The result is a single Permission whose
 * name joins all the asked names and which is granted only if every missing permission was
 * granted.
 */
package com.fenletor.android.mezzo.utils.rx.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The answer for one permission, or for a group of them combined. */
data class Permission(val name: String, val granted: Boolean)

/**
 * Runtime permission requests as Observables. The request runs in a headless fragment added to the
 * given activity's (or fragment's) fragment manager; the answer is emitted once and completes.
 */
class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager) {

    /**
     * The fragment manager is fetched through this lambda only when a request is subscribed, not
     * when RxPermissions is built.
     */
    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })
    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    /** Emits true when every permission is granted. */
    fun request(vararg permissions: String): Observable<Boolean> =
        requestEachCombined(*permissions).map { it.granted }

    /** Emits one [Permission] that is granted only when every permission is granted. */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        Observable.defer {
            // Inside defer, the fragment lookup and the grant checks run on each subscription.
            // commitNow in permissionsFragment must run on the main thread.
            val fragment = permissionsFragment()
            val missing = permissions.filterNot { fragment.isGranted(it) }
            // Example: asking for CAMERA and RECORD_AUDIO while CAMERA is already granted requests
            // only RECORD_AUDIO, but the emitted name still joins both names with ", ".
            if (missing.isEmpty()) Observable.just(Permission(permissions.joinToString(), true))
            else fragment.request(missing.toTypedArray())
                .map { results -> Permission(permissions.joinToString(), results.isNotEmpty() && results.all { it }) }
        }

    private fun permissionsFragment(): RxPermissionsFragment {
        val manager = fragmentManager()
        // commitNow attaches the fragment synchronously, so it is ready before request calls
        // requestPermissions on it.
        return manager.findFragmentByTag(TAG) as? RxPermissionsFragment
            ?: RxPermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    class RxPermissionsFragment : Fragment() {
        private val pending = mutableMapOf<Int, PublishSubject<List<Boolean>>>()
        private var nextCode = 1

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Retaining the instance keeps the pending map across configuration changes, so a
            // result that arrives after a rotation still finds its subject.
            retainInstance = true
        }

        fun isGranted(permission: String): Boolean =
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

        @Suppress("DEPRECATION")
        fun request(permissions: Array<String>): Observable<List<Boolean>> {
            // Request codes cycle through 0..255, so a code repeats only after 256 requests.
            val code = nextCode++ and 0xff
            val subject = PublishSubject.create<List<Boolean>>()
            pending[code] = subject
            requestPermissions(permissions, code)
            return subject
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // A code with no pending subject, either already answered or never issued, is ignored.
            val subject = pending.remove(requestCode) ?: return
            // Each asked permission maps to true only if a grant result exists at its index and
            // equals PERMISSION_GRANTED. A shorter grantResults array therefore gives false for
            // the remaining permissions.
            subject.onNext(permissions.indices.map { grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED })
            subject.onComplete()
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
