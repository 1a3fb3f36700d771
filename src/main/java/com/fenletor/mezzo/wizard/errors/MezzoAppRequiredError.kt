package com.fenletor.mezzo.wizard.errors

// wrong device or mezzo app required;
class MezzoAppRequiredError : IllegalStateException(
    "This Device is not supported by this App. Please download and use 'Mezzo' App."
)
