/*
 * Reads and writes rows of the content provider's wizard table through cupboard, serving two
 * interfaces from the same rows. The app's Wizard model is stored directly. The feature's Wizard
 * is converted through fromFeatureWizard and toFeatureWizard. The user name getters read the
 * current user from HubManager.
 */
package com.fenletor.android.mezzo.wizard

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Wizard
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.mezzo.wizard.database.WizardDatabase
import kotlinx.coroutines.flow.Flow
import com.fenletor.mezzo.wizard.dtos.Wizard as FeatureWizard

/**
 * The wizard table of the content provider, for the hub list (as [Wizard]) and for the setup
 * wizard feature (as its own Wizard).
 */
class WizardDatabaseImpl : WizardRepository, WizardDatabase {

    /**
     * Emits the list again whenever the observer sees the wizard URI change, whereas getWizardList
     * reads the table once.
     */
    override fun fetchWizards(): Flow<List<Wizard>> =
        DatabaseObserver.observeEntity(Wizard::class.java, MezzoContentProvider.CONTENT_URI_WIZARD)

    override fun getWizardList(): List<Wizard> =
        cupboard.query(MezzoContentProvider.CONTENT_URI_WIZARD, Wizard::class.java).list()

    /**
     * Matches on _id; returns null when no row has that id.
     */
    override fun getWizardById(id: Long): Wizard? =
        cupboard.query(MezzoContentProvider.CONTENT_URI_WIZARD, Wizard::class.java).withSelection("_id = ?", id.toString()).get()

    override fun deleteWizard(wizard: Wizard) {
        cupboard.delete(MezzoContentProvider.CONTENT_URI_WIZARD, wizard)
    }

    override fun deleteWizardByRequestId(requestId: String) {
        cupboard.delete(MezzoContentProvider.CONTENT_URI_WIZARD, "user_request_id = ?", requestId)
    }

    override fun getUserPreferredName(): String = HubManager.sphereUser?.preferredName.orEmpty()

    /**
     * The two names are joined with a space and trimmed. Example: first name "Ann" with an empty
     * last name gives "Ann". With no current user the result is an empty string.
     */
    override fun getUserName(): String =
        HubManager.sphereUser?.let { "${it.firstName} ${it.lastName}".trim() }.orEmpty()

    override fun saveWizard(wizard: FeatureWizard): FeatureWizard.WizardId {
        // The returned id is read from the model after updateDb, not from the incoming feature
        // wizard.
        val model = Wizard.fromFeatureWizard(wizard)
        model.updateDb()
        return FeatureWizard.WizardId(model.id)
    }

    override fun getWizards(): List<FeatureWizard> = getWizardList().map { it.toFeatureWizard() }

    /**
     * Deletes by id alone, whereas deleteWizard(wizard) passes the whole model to cupboard.
     */
    override fun deleteWizard(wizardId: Long) {
        cupboard.delete(MezzoContentProvider.CONTENT_URI_WIZARD, "_id = ?", wizardId.toString())
    }
}
