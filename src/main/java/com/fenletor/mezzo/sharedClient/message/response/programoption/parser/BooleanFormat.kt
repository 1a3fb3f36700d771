/*
 * Pairs the two-character string "01" with the count named single.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

class BooleanFormat : ProgramOptionFormat("01", single)
