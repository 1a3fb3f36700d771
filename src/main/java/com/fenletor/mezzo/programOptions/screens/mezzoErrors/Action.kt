/*
 * User actions the errors screen sends to its view model; refreshing the errors is the only one.
 */
package com.fenletor.mezzo.programOptions.screens.mezzoErrors

internal sealed interface Action {
    object RefreshErrors : Action
}
