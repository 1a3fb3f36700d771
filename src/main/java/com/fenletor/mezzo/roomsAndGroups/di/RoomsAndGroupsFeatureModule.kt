/*
 * Binds the rooms and groups API interfaces to their implementations as Koin singletons.
 */
package com.fenletor.mezzo.roomsAndGroups.di

import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.GroupsApi
import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.GroupsApiImpl
import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.RoomsApi
import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.RoomsApiImpl
import org.koin.core.module.Module
import org.koin.dsl.module

fun roomsAndGroupsFeatureModule(): Module = module {
    // Declaring single<RoomsApi> means injection asks for the interface and every request shares
    // one RoomsApiImpl; its one argument comes from get().
    single<RoomsApi> { RoomsApiImpl(get()) }
    single<GroupsApi> { GroupsApiImpl(get()) }
}
