/*
 * Runs ChainAbstractionClient end to end: balances and fees, ERC-20 call encoding, asset filters,
 * and prepare outcomes chosen by the amount. It also covers UI pricing, execute followed by status
 * polling, and native errors. JUnit 5 builds a new instance for each test method, so every test
 * gets a fresh client. The helper available() runs prepare for 150 and unwraps the Available
 * route, which several tests then reuse.
 */
package uniffi.uniffi_yttrium

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uniffi.yttrium.AddressOrNative
import uniffi.yttrium.AssetFfi
import uniffi.yttrium.AssetType
import uniffi.yttrium.BridgingError
import uniffi.yttrium.Call
import uniffi.yttrium.Currency
import uniffi.yttrium.GetAssetsFilters
import uniffi.yttrium.GetAssetsParams
import uniffi.yttrium.InternalException
import uniffi.yttrium.PrepareDetailedResponse
import uniffi.yttrium.PrepareDetailedResponseSuccess
import uniffi.yttrium.PrepareResponse
import uniffi.yttrium.PrepareResponseAvailable
import uniffi.yttrium.PrepareResponseSuccess
import uniffi.yttrium.PulseMetadata
import uniffi.yttrium.Route
import uniffi.yttrium.RouteSig
import uniffi.yttrium.StatusResponse
import uniffi.yttrium.Transactions

class ChainAbstractionClientTest {
    /**
     * The second constructor argument is PulseMetadata with an origin URL, no second field, then a
     * version and "kotlin".
     */
    private val client = ChainAbstractionClient("project", PulseMetadata("https://app.localhost", null, "1.0.0", "kotlin"))
    private val token = "0x" + "aa".repeat(20)
    /**
     * The recipient ends in 0001, so its encoded word in the call input must keep those trailing
     * bytes.
     */
    private val recipient = "0x" + "bb".repeat(18) + "0001"

    // holds 100 of every token
    private val owner = "0x" + "cc".repeat(18) + "0064"
    private val signature = "0x" + "ab".repeat(65)

    /**
     * The amount is passed as a decimal string, so transfer(150) encodes 150 in the call input.
     */
    private fun transfer(amount: Int) = client.prepareErc20TransferCall(token, recipient, amount.toString())

    private suspend fun available(): PrepareResponseAvailable {
        val response = client.prepare("eip155:1", owner, transfer(150), false)
        // If the response is not Success wrapping Available, these casts throw ClassCastException,
        // which fails the calling test.
        return ((response as PrepareResponse.Success).v1 as PrepareResponseSuccess.Available).v1
    }

    @Test
    fun balanceAndFeesThroughEitherConstructor() = runBlocking<Unit> {
        val other = ChainAbstractionClient.newWithBlockchainApiUrl("project", PulseMetadata(null, "app", "1.0.0", "kotlin"), "http://localhost:8080")
        // Both constructors must return the same balance and fee estimate.
        for (c in listOf(client, other)) {
            assertEquals("100", c.erc20TokenBalance("eip155:1", token, owner))
            assertEquals(Eip1559Estimation("11000000000", "1000000000"), c.estimateFees("eip155:10"))
        }
        other.close()
        // Once closed, the client throws IllegalStateException. runBlocking is needed because
        // assertThrows takes a non-suspending lambda.
        assertThrows<IllegalStateException> { runBlocking { other.estimateFees("eip155:1") } }
    }

    @Test
    fun encodesErc20Transfer() {
        // 24 zero hex chars pad the 20-byte address to a 32-byte word.
        val word = "0".repeat(24) + recipient.drop(2)
        // 0xa9059cbb is the ERC-20 transfer selector, followed by the recipient word and then 1000
        // (0x3e8) padded to 64 hex chars. The recipient is passed in upper case and is expected
        // back in lower case.
        assertEquals(Call(token, "0x0", "0xa9059cbb" + word + "%064x".format(1000)), client.prepareErc20TransferCall(token, recipient.uppercase().replace("0X", "0x"), "1000"))
        // Rejected: "12a" is not decimal. On the next line, "0x12" is too short to be an address.
        assertThrows<InternalException> { client.prepareErc20TransferCall(token, recipient, "12a") }
        assertThrows<InternalException> { client.prepareErc20TransferCall(token, "0x12", "1") }
    }

    @Test
    fun walletAssetsFollowTheFilters() = runBlocking<Unit> {
        val native = AssetFfi.Native(AddressOrNative.Native, "100", uniffi.yttrium.NativeMetadata("Native", "ETH", 0u, null, 0.0, ""))
        val erc20 = AssetFfi.Erc20(AddressOrNative.AddressVariant(token), "100", uniffi.yttrium.Erc20Metadata("Token", "TOKEN", 0u, null, 0.0, ""))
        val tokens = mapOf("eip155:1" to listOf(AddressOrNative.AddressVariant(token), AddressOrNative.Native))
        // The tokens map names only eip155:1, so any other chain falls back to its native asset
        // alone.
        fun params(types: List<AssetType>?, chains: List<String>?) = GetAssetsParams(owner, GetAssetsFilters(tokens, types, chains))

        assertEquals(
            mapOf("eip155:1" to listOf(native, erc20), "eip155:10" to listOf(native)),
            client.getWalletAssets(params(null, listOf("eip155:1", "eip155:10"))),
        )
        assertEquals(mapOf("eip155:1" to listOf(erc20)), client.getWalletAssets(params(listOf(AssetType.ERC20), listOf("eip155:1"))))
        // With no chain filter the result is empty, not every chain.
        assertEquals(emptyMap<String, List<AssetFfi>>(), client.getWalletAssets(params(null, null)))
    }

    @Test
    fun prepareOutcomesFollowTheAmount() = runBlocking<Unit> {
        // 100 equals the owner's holding, so no bridging is needed.
        val notRequired = client.prepare("eip155:1", owner, transfer(100), false)
        val initial = (((notRequired as PrepareResponse.Success).v1) as PrepareResponseSuccess.NotRequired).v1.initialTransaction
        // The initial transaction echoes the call on the requested chain, from the owner.
        assertEquals(listOf("eip155:1", owner, token, "0x0", transfer(100).input), listOf(initial.chainId, initial.from, initial.to, initial.value, initial.input))
        assertEquals(listOf(initial), notRequired.v1.let { (it as PrepareResponseSuccess.NotRequired).v1.transactions })

        val routed = available()
        // Preparing 150 against a holding of 100 leaves 50 short, so exactly one funding
        // transaction is expected.
        val funding = (routed.transactions.single() as Transactions.Eip155).v1.single()
        assertEquals("eip155:10", funding.chainId)
        // The final 32-byte word of the funding input carries 50, which is 0x32 padded.
        assertTrue(funding.input.endsWith("%064x".format(50)), funding.input)
        assertEquals("50", routed.metadata.fundingFrom.single().amount)
        assertEquals(recipient to "150", routed.metadata.initialTransaction.let { it.transferTo to it.amount })

        // 201 is more than the two funding chains' 100 each can cover, so prepare returns an
        // Error, not an exception.
        val refused = client.prepare("eip155:1", owner, transfer(201), false) as PrepareResponse.Error
        assertEquals(BridgingError.INSUFFICIENT_FUNDS, refused.v1.error)
        // A call with value 0x1 and empty input "0x" is not an ERC-20 transfer, so nothing is
        // bridged.
        val plain = client.prepare("eip155:1", owner, Call(token, "0x1", "0x"), false)
        assertTrue((plain as PrepareResponse.Success).v1 is PrepareResponseSuccess.NotRequired)
    }

    @Test
    fun prepareUiFieldsExecuteAndFollowTheOrchestration() = runBlocking<Unit> {
        val routed = available()
        val id = routed.orchestrationId
        assertTrue(client.status(id) is StatusResponse.Pending)
        // While the orchestration is still pending, the wait gives up with FfiException.
        assertThrows<FfiException> { runBlocking { client.waitForSuccessWithTimeout(id, 1000u, 10u) } }

        val ui = client.getUiFields(routed, Currency.EUR)
        assertEquals(routed, ui.routeResponse)
        val routeTxn = (ui.route.single() as Route.Eip155).v1.single()
        // 22088 gas at 11 gwei on eip155:10, the initial transaction's at 2 gwei on eip155:1
        assertEquals("242968000000000", routeTxn.fee.fee.amount)
        assertEquals("\u20ac", routeTxn.fee.localFee.symbol)
        assertEquals("0", ui.bridge.single().fee.amount)
        assertEquals(routed.initialTransaction.input, ui.initial.transaction.input)
        // The route fee is 22088 × 11 gwei = 242968000000000 wei, and the initial transaction is
        // 22088 × 2 gwei = 44176000000000 wei. The total is their sum.
        assertEquals((242968000000000L + 44176000000000L).toString(), ui.localTotal.amount)

        // Execute takes one signature per route transaction, grouped by chain, plus a separate
        // signature for the initial transaction.
        val details = client.execute(ui, listOf(RouteSig.Eip155(listOf(signature))), signature)
        assertTrue(details.initialTxnReceipt.contains(id))
        assertTrue(Regex("0x[0-9a-f]{64}").matches(details.initialTxnHash), details.initialTxnHash)
        val completed = (client.status(id) as StatusResponse.Completed).v1
        // After execute, status and wait must report the same completed value.
        assertEquals(completed, client.waitForSuccessWithTimeout(id, 1000u, 10u))
        // An unknown id gives the Error variant, not an exception.
        assertTrue(client.status("0x0") is StatusResponse.Error)
    }

    @Test
    fun prepareDetailedPricesTheRoute() = runBlocking<Unit> {
        val detailed = client.prepareDetailed("eip155:1", owner, transfer(150), listOf(owner), Currency.USD, false)
        val ui = ((detailed as PrepareDetailedResponse.Success).v1 as PrepareDetailedResponseSuccess.Available).v1
        // prepareDetailed must match prepare followed by getUiFields in the same currency.
        assertEquals(client.getUiFields(ui.routeResponse, Currency.USD), ui)
        // 1 fits within the holding, so it takes the NotRequired case. The 1000 below cannot be
        // funded.
        val direct = client.prepareDetailed("eip155:1", owner, transfer(1), listOf(owner), Currency.USD, false)
        assertTrue((direct as PrepareDetailedResponse.Success).v1 is PrepareDetailedResponseSuccess.NotRequired)
        val refused = client.prepareDetailed("eip155:1", owner, transfer(1000), listOf(owner), Currency.USD, false)
        assertEquals(BridgingError.INSUFFICIENT_FUNDS, (refused as PrepareDetailedResponse.Error).v1.error)
    }

    @Test
    fun nativeErrorsArriveAsFfiException() = runBlocking<Unit> {
        val ui = client.getUiFields(available(), Currency.USD)
        // Each lambda feeds one bad input: an owner that is not hex, the solana namespace, a short
        // from address, an empty initial signature, no route signatures, and an empty id.
        val calls = listOf<suspend () -> Unit>(
            { client.erc20TokenBalance("eip155:1", token, "owner") },
            { client.estimateFees("solana:mainnet") },
            { client.prepare("eip155:1", "0x12", transfer(1), false) },
            { client.execute(ui, listOf(RouteSig.Eip155(listOf(signature))), "") },
            { client.execute(ui, emptyList(), signature) },
            { client.status("") },
        )
        for (call in calls) {
            val e = assertThrows<FfiException> { runBlocking { call() } }
            // Each error must carry a non-empty message.
            assertTrue(!e.message.isNullOrEmpty())
        }
    }
}
