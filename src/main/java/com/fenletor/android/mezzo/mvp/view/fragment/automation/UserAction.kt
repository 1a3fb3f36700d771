/*
 * Closed set of inputs from the automation screen; being sealed lets a when over them be
 * exhaustive.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

sealed interface UserAction {
    object ClickOnAddScene : UserAction
    object Refresh : UserAction
    class ClickOnSwitch(val sceneNumber: Int, val isActivated: Boolean) : UserAction
    class ClickOnActivate(val sceneNumber: Int) : UserAction
    class ClickOnScene(val sceneNumber: Int) : UserAction
    class ClickOnEdit(val sceneNumber: Int) : UserAction
    class ClickOnForceAction(val sceneNumber: Int) : UserAction
    /**
     * ClickOnDelete and ConfirmDelete are separate actions for the same scene number, so deletion
     * can be a request followed by a confirmation.
     */
    class ClickOnDelete(val sceneNumber: Int) : UserAction
    class ConfirmDelete(val sceneNumber: Int) : UserAction
}
