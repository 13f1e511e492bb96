/*
 * Runs two clients one after the other inside runBlocking, and `use` closes each one when its
 * block ends. The first checks a 65-byte signature through an RPC endpoint. The second reads an
 * ERC-20 balance, builds a transfer call for 150, and prepares that call on eip155:1.
 */
package example

import kotlinx.coroutines.runBlocking
import uniffi.uniffi_yttrium.ChainAbstractionClient
import uniffi.yttrium.Erc6492Client
import uniffi.yttrium.PulseMetadata

fun main() = runBlocking {
    val owner = "0x" + "11".repeat(18) + "0064"
    val token = "0x" + "22".repeat(20)

    Erc6492Client("http://localhost:8545").use { client ->
        val signature = "0x" + "ab".repeat(65)
        println("signature verifies: " + client.verifySignature(signature, owner, "0x" + "cd".repeat(32)))
    }

    ChainAbstractionClient("example-project", PulseMetadata(null, null, "0.23.4", "kotlin")).use { client ->
        println("token balance: " + client.erc20TokenBalance("eip155:1", token, owner))
        val call = client.prepareErc20TransferCall(token, "0x" + "33".repeat(20), "150")
        println("transfer call: $call")
        println("prepared: " + client.prepare("eip155:1", owner, call, false))
    }
}
