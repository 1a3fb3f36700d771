/*
 * Registers the user screens' view models. Screens that need a navigation argument get it as a
 * Koin parameter, the rest are built from the graph alone.
 */
package com.fenletor.mezzo.sphereUsers.di

import com.fenletor.mezzo.sphereUsers.screens.changePassword.ChangePasswordViewModel
import com.fenletor.mezzo.sphereUsers.screens.changePinCode.ChangePinCodeViewModel
import com.fenletor.mezzo.sphereUsers.screens.editUser.EditUserViewModel
import com.fenletor.mezzo.sphereUsers.screens.requestDetails.RequestDetailsViewModel
import com.fenletor.mezzo.sphereUsers.screens.requestsList.RequestListViewModel
import com.fenletor.mezzo.sphereUsers.screens.usersList.UsersListViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' view models; their navigation arguments come as parameters.
 */
fun sphereUsersAndroidModule(): Module = module {
    viewModel { UsersListViewModel(get(), get()) }
    viewModel { RequestListViewModel(get(), get()) }
    // Callers must pass the parameters in this order with these types, through parametersOf when
    // asking for the view model.
    viewModel { (modelId: String) -> RequestDetailsViewModel(get(), modelId) }
    // The ContentResolver comes from the application context, not from the screen that asks for
    // it.
    viewModel { (modelId: String) -> EditUserViewModel(get(), modelId, androidContext().contentResolver, get()) }
    // Two parameters, an Int then a String; swapping them fails when the lambda destructures them.
    viewModel { (userId: Int, modelId: String) -> ChangePasswordViewModel(get(), userId, modelId) }
    // Only the sphere user id is passed in; the other two arguments are resolved by type.
    viewModel { (sphereUserId: Int) -> ChangePinCodeViewModel(get(), sphereUserId, get()) }
}
