package uniffi.yttrium

/** Verifies signatures by ERC-6492, through the RPC node that the client was made with. */
interface Erc6492ClientInterface {
    suspend fun verifySignature(signature: String, address: String, messageHash: String): Boolean

    companion object
}
