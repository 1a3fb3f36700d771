package com.fenletor.mezzo.programOptions.data.dataSource.remote

import com.fenletor.mezzo.programOptions.domain.model.MezzoError

/**
 * Reads program options from the hub; the platform implements it over the hub connection.
 */
interface ProgramOptionsApi {
    /**
     * The errors that the hub reports now (its error-code option); blocks until the hub answers.
     */
    fun getErrors(): List<MezzoError>
}
