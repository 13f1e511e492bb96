/*
 * Exercises Erc6492Client.verifySignature. A well-formed 65-byte signature verifies true, and a
 * short one returns false rather than throwing. An ftp URL raises RpcException with the URL in its
 * text. After close, calls throw IllegalStateException.
 */
package uniffi.yttrium

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class Erc6492ClientTest {
    private val signature = "0x" + "ab".repeat(65)
    private val address = "0x" + "12".repeat(18) + "00ff"
    private val messageHash = "0x" + "cd".repeat(32)

    @Test
    fun verifiesWellFormedSignaturesOnly() = runBlocking<Unit> {
        Erc6492Client("http://localhost:8545").use { client ->
            assertTrue(client.verifySignature(signature, address, messageHash))
            // "0x1234" is far shorter than 65 bytes, yet it gives false, not an error.
            assertFalse(client.verifySignature("0x1234", address, messageHash))
        }
    }

    @Test
    fun refusedRpcUrlIsAnRpcException() {
        Erc6492Client("ftp://node").use { client ->
            val e = assertThrows<Erc6492Exception.RpcException> {
                runBlocking { client.verifySignature(signature, address, messageHash) }
            }
            // The exception text must name the refused URL.
            assertTrue(e.v1.contains("ftp://node"), e.v1)
        }
    }

    @Test
    fun callAfterCloseThrows() {
        val client = Erc6492Client("https://localhost")
        client.close()
        // A second close must not throw.
        client.close()
        assertThrows<IllegalStateException> { runBlocking { client.verifySignature(signature, address, messageHash) } }
    }
}
