/*
 * Checks how SecurityKeypadUseCase turns a keypad string into a core requester call. It uses a
 * proxy requester that records each call as its method name followed by its first argument.
 */
package com.fenletor.android.mezzo.mvp.model.security

import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class SecurityKeypadUseCaseTest {

    private val calls = mutableListOf<String>()

    private val requester = Proxy.newProxyInstance(
        ICoreSocketRequester::class.java.classLoader,
        arrayOf(ICoreSocketRequester::class.java)
    ) { _, method, args ->
        calls += "${method.name}(${args?.firstOrNull()})"
        null
    } as ICoreSocketRequester

    private val useCase = SecurityKeypadUseCase(requester)

    @Test
    fun `a command starting with A arms with the digits of the user code`() {
        useCase.processCommand("A12 34")
        assertEquals(listOf("arm(1234)"), calls)
    }

    @Test
    fun `any other command disarms with its digits only`() {
        useCase.processCommand("5x6")
        // Non-digits are dropped: "5x6" disarms with 56, and the empty string disarms with an
        // empty code, shown as empty brackets.
        useCase.processCommand("")
        assertEquals(listOf("disarm(56)", "disarm()"), calls)
    }
}
