/*
 * Passes the string "BSM" and ProgramOptionFormatCount.Strict(1) to ProgramOptionFormat, taking no
 * caller arguments.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class BSMFormat : ProgramOptionFormat("BSM", ProgramOptionFormatCount.Strict(1))
