/*
 * Arms the perimeter by passing the core socket requester's home call to the completable helper
 * and returning the resulting Completable.
 */
package com.fenletor.android.mezzo.mvp.model.perimeter.api

import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.utils.completable

import io.reactivex.rxjava3.core.Completable

class ArmPerimeterApi(
    private val api: ICoreSocketRequester
) : IArmPerimeterApi {

    override fun armPerimeter(): Completable =
        completable { api.home() }
}
