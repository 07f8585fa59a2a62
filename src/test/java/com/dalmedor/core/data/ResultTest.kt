/*
 * Checks Result's chained callbacks: each one returns the same instance, and only the blocks that
 * match the case run.
 */
package com.dalmedor.core.data

import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ResultTest {
    /**
     * Records in order which callbacks fired; assertSame checks that the chain hands back the
     * original result.
     */
    private fun calls(result: Result<String>): List<String> {
        val seen = mutableListOf<String>()
        val chained = result.onSuccess { seen += "success:$it" }
            .onEmptySuccess { seen += "empty" }
            .onError { seen += "error:$it" }
            .onErrorException { seen += "exception:${it.message}" }
        assertSame(result, chained)
        return seen
    }

    @Test
    fun eachCaseRunsOnlyItsOwnBlockAndTheChainGoesOn() {
        assertEquals(listOf("success:hi"), calls(Result.Success("hi")))
        assertEquals(listOf("empty"), calls(Result.EmptySuccess))
        // An Error runs both onError, with the server message, and onErrorException, with the
        // exception's message.
        assertEquals(
            listOf("error:Code expired", "exception:io"),
            calls(Result.Error(IOException("io"), "Code expired"))
        )
    }

    @Test
    fun anErrorWithoutServerMessageReportsTheExceptionsMessage() {
        // Without a server message, onError receives the exception's message, "timeout".
        assertEquals(listOf("error:timeout", "exception:timeout"), calls(Result.Error(IOException("timeout"))))
    }
}
