/*
 * Turns a raw hub reply for a group program option into a typed response object. A caller passes
 * either the numeric option or a GroupProgramOptionsEnum constant; the numeric path resolves the
 * constant first and then takes the enum path. The enum path trims the message and dispatches on
 * the constant to the matching response class's fromHubMessage factory. An unknown option number
 * and a null message are both returned as ProgramOptionFailureResponse values rather than thrown.
 * The class keeps no fields, so calls share no state.
 */
package com.fenletor.mezzo.grouppoparser

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum.*
import com.fenletor.mezzo.grouppoparser.responses.GetGroupProgramOptionResponse
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8001to8032Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8101to8132Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8201Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8301Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8302Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8303Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8304Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8305Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8306Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8307Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8308Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8309Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8401Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8402Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8403Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8404Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8405Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8501Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8502Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8503Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8504Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8505Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8601to8606Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8701Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8702Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOptionFailureResponse

class GroupProgramOptionParserImpl : GroupProgramOptionParser {
    /**
     * Resolves the number with getByValue, e.g. 8005 becomes PO8005, and delegates. The catch
     * spans the whole delegated call, so besides an unknown number it also turns any
     * IllegalArgumentException thrown while parsing, NumberFormatException included, into a
     * ProgramOptionFailureResponse; the enum overload itself catches nothing.
     */
    override fun parseHubResponse(programOption: Int, hubMessage: String?): GetGroupProgramOptionResponse {
        try {
            return parseHubResponse(GroupProgramOptionsEnum.getByValue(programOption), hubMessage)
        } catch (e: IllegalArgumentException) {
            return ProgramOptionFailureResponse(e)
        }
    }

    /**
     * Returns a failure response instead of throwing when hubMessage is null; otherwise hands the
     * trimmed message to the one response factory chosen by the option.
     */
    override fun parseHubResponse(programOption: GroupProgramOptionsEnum, hubMessage: String?): GetGroupProgramOptionResponse {
        return hubMessage?.let {
            // Cut the message at the first record separator (0x17) and group separator (0x1D)
            val message = hubMessage.substringBefore("\u0017")
                    .substringBefore("\u001d")
            // The when is an expression covering every enum constant with no else branch, so
            // adding a constant to GroupProgramOptionsEnum without a branch here stops
            // compilation.
            when (programOption) {
                // One class serves all 32 of these options, so it is passed the constant alongside
                // the message; the single-option factories below receive only the message.
                PO8001, PO8002, PO8003, PO8004, PO8005, PO8006, PO8007, PO8008, PO8009, PO8010,
                PO8011, PO8012, PO8013, PO8014, PO8015, PO8016, PO8017, PO8018, PO8019, PO8020,
                PO8021, PO8022, PO8023, PO8024, PO8025, PO8026, PO8027, PO8028, PO8029, PO8030,
                PO8031, PO8032 -> ProgramOption8001to8032Response.fromHubMessage(programOption, message)

                PO8101, PO8102, PO8103, PO8104, PO8105, PO8106, PO8107, PO8108, PO8109, PO8110,
                PO8111, PO8112, PO8113, PO8114, PO8115, PO8116, PO8117, PO8118, PO8119, PO8120,
                PO8121, PO8122, PO8123, PO8124, PO8125, PO8126, PO8127, PO8128, PO8129, PO8130,
                PO8131, PO8132 -> ProgramOption8101to8132Response.fromHubMessage(programOption, message)


                PO8201 -> ProgramOption8201Response.fromHubMessage(message)
                PO8301 -> ProgramOption8301Response.fromHubMessage(message)
                PO8302 -> ProgramOption8302Response.fromHubMessage(message)
                PO8303 -> ProgramOption8303Response.fromHubMessage(message)
                PO8304 -> ProgramOption8304Response.fromHubMessage(message)
                PO8305 -> ProgramOption8305Response.fromHubMessage(message)
                PO8306 -> ProgramOption8306Response.fromHubMessage(message)
                PO8307 -> ProgramOption8307Response.fromHubMessage(message)
                PO8308 -> ProgramOption8308Response.fromHubMessage(message)
                PO8309 -> ProgramOption8309Response.fromHubMessage(message)
                PO8401 -> ProgramOption8401Response.fromHubMessage(message)
                PO8402 -> ProgramOption8402Response.fromHubMessage(message)
                PO8403 -> ProgramOption8403Response.fromHubMessage(message)
                PO8404 -> ProgramOption8404Response.fromHubMessage(message)
                PO8405 -> ProgramOption8405Response.fromHubMessage(message)
                PO8501 -> ProgramOption8501Response.fromHubMessage(message)
                PO8502 -> ProgramOption8502Response.fromHubMessage(message)
                PO8503 -> ProgramOption8503Response.fromHubMessage(message)
                PO8504 -> ProgramOption8504Response.fromHubMessage(message)
                PO8505 -> ProgramOption8505Response.fromHubMessage(message)
                // Like the ranged groups above, the six 86xx options share one class and pass the
                // constant along.
                PO8601, PO8602, PO8603, PO8604, PO8605, PO8606 -> ProgramOption8601to8606Response.fromHubMessage(programOption, message)
                PO8701 -> ProgramOption8701Response.fromHubMessage(message)
                PO8702 -> ProgramOption8702Response.fromHubMessage(message)
            }
        } ?: ProgramOptionFailureResponse(Throwable("PO${programOption.po}. Hub message is null"))
    }
}
