package com.fenletor.android.mezzo.mvp.model.perimeter.api

import io.reactivex.rxjava3.core.Completable

/**
 * Arms perimeter and returns [Completable] that completes when the arm request is done
 */
interface IArmPerimeterApi {

    /**
     * Used both after the countdown and for immediate arming.
     */
    fun armPerimeter(): Completable
}
