package com.fenletor.mezzo_core.model

import java.util.Date

/**
 * A hub date and its time zone offset in hours.
 */
class MezzoTime(val date: Date, val offset: Double)
