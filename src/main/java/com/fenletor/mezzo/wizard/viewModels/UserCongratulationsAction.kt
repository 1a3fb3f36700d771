/*
 * Single action the congratulations screen can send: a request to finish.
 */
package com.fenletor.mezzo.wizard.viewModels

sealed interface UserCongratulationsAction {
    object Finish : UserCongratulationsAction
}
