package com.fenletor.mezzo.grouppoparser.responses

/**
 * A parsed group program option: one of the ProgramOption8xxxResponse classes, or a ProgramOptionFailureResponse.
 */
interface GetGroupProgramOptionResponse
