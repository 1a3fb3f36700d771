/*
 * Looks up the spec that parses and types a given program option.
 */
package com.fenletor.android.mezzo.utils.programOptions

import com.fenletor.android.mezzo.utils.programOptions.specs.IPoSpec

interface ProgramOptionProvider {


    fun <T>getProgramOption(po: ProgramOption<T>) : IPoSpec<T>


}
