package com.fenletor.mezzo.grouppoparser.responses

/**
 * The hub message could not be read as the group program option that was asked for.
 */
data class ProgramOptionFailureResponse(val error: Throwable) : GetGroupProgramOptionResponse
