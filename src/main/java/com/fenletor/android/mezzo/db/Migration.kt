package com.fenletor.android.mezzo.db

import nl.qbusict.cupboard.DatabaseCompartment

// The data steps of MezzoSQLiteOpenHelper.onUpgrade from version 137 on, one per target version.
// upgradeTables() has already added the new tables and columns when these run. What rows each
// version rewrote is not in this source, so these steps keep the rows as upgradeTables left them
// (README: "Left out").
fun migrateTo137(cupboard: DatabaseCompartment) = Unit
fun migrateTo138(cupboard: DatabaseCompartment) = Unit
fun migrateTo139(cupboard: DatabaseCompartment) = Unit
fun migrateTo140(cupboard: DatabaseCompartment) = Unit
fun migrateTo141(cupboard: DatabaseCompartment) = Unit
fun migrateTo142(cupboard: DatabaseCompartment) = Unit
fun migrateTo143(cupboard: DatabaseCompartment) = Unit
fun migrateTo144(cupboard: DatabaseCompartment) = Unit
fun migrateTo145(cupboard: DatabaseCompartment) = Unit
fun migrateTo146(cupboard: DatabaseCompartment) = Unit
fun migrateTo148(cupboard: DatabaseCompartment) = Unit
fun migrateTo149(cupboard: DatabaseCompartment) = Unit
fun migrateTo150(cupboard: DatabaseCompartment) = Unit
fun migrateTo151(cupboard: DatabaseCompartment) = Unit
fun migrateTo153(cupboard: DatabaseCompartment) = Unit
fun migrateTo154(cupboard: DatabaseCompartment) = Unit
fun migrateTo156(cupboard: DatabaseCompartment) = Unit
fun migrateTo163(cupboard: DatabaseCompartment) = Unit
fun migrateTo164(cupboard: DatabaseCompartment) = Unit
fun migrateTo166(cupboard: DatabaseCompartment) = Unit
fun migrateTo168(cupboard: DatabaseCompartment) = Unit
fun migrateTo169(cupboard: DatabaseCompartment) = Unit
fun migrateTo170(cupboard: DatabaseCompartment) = Unit
fun migrateTo171(cupboard: DatabaseCompartment) = Unit
fun migrateTo174(cupboard: DatabaseCompartment) = Unit
