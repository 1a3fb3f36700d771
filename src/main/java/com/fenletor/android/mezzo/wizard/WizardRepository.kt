package com.fenletor.android.mezzo.wizard

import com.fenletor.android.mezzo.model.Wizard
import kotlinx.coroutines.flow.Flow

/** The stored wizards (unfinished hub setups and pending user requests) of the hub list. */
interface WizardRepository {
    fun fetchWizards(): Flow<List<Wizard>>
    fun getWizardList(): List<Wizard>
    fun getWizardById(id: Long): Wizard?
    fun deleteWizard(wizard: Wizard)
    fun deleteWizardByRequestId(requestId: String)
}
