/*
 * Writes values through the FfiConverter objects and reads them back to pin the wire layout. Enum
 * and union tags are position + 1, optionals start with a one-byte tag, and sequences and maps
 * start with an i32 item count. Error variants read back their fields in order. The bytes helper
 * allocates exactly allocationSize, writes, checks the buffer is full, and flips it so a read
 * starts at 0.
 */
package uniffi.yttrium

import java.nio.ByteBuffer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ConvertersTest {
    private val tx = Transaction("eip155:1", "0x01", "0x02", "0x0", "0xa9059cbb", "0x5208", "0x0")
    private val amount = Amount("\u20ac", "12", 2u, "0.12 \u20ac", "\u20ac0.12")
    private val details = TxnDetails(
        FeeEstimatedTransaction("eip155:1", "0x01", "0x02", "0x0", "0x", "0x5208", "0x1", "2", "1"),
        "0xhash",
        TransactionFee(amount, amount.copy(symbol = "$")),
    )
    /**
     * The fixture holds both chain variants of Transactions and Route, plus ULong.MAX_VALUE, so
     * the unsigned extreme and every union branch round-trip.
     */
    private val uiFields = UiFields(
        PrepareResponseAvailable(
            "id",
            tx,
            listOf(Transactions.Eip155(listOf(tx)), Transactions.Solana(listOf(SolanaTransaction("solana:1", "a", "b")))),
            Metadata(
                listOf(FundingMetadata("eip155:10", "0x03", "USDC", "5", "0", 6u)),
                InitialTransactionMetadata("0x04", "7", "0x03", "USDC", 6u),
                ULong.MAX_VALUE,
            ),
        ),
        listOf(Route.Eip155(listOf(details)), Route.Solana(listOf(SolanaTxnDetails(SolanaTransaction("s", "f", "t"), "h")))),
        amount,
        listOf(TransactionFee(amount, amount)),
        amount,
        details,
        amount,
    )

    private fun <T> bytes(converter: FfiConverter<T, *>, value: T): ByteBuffer {
        val buf = ByteBuffer.allocate(converter.allocationSize(value).toInt())
        converter.write(value, buf)
        // A write larger than allocationSize would already throw BufferOverflowException, and this
        // assert catches one that writes less.
        assertEquals(buf.capacity(), buf.position(), "allocationSize must equal the bytes written")
        return buf.flip()
    }

    @Test
    fun nestedRecordRoundTripsThroughANativeBuffer() {
        // lower and lift go through a native buffer rather than a ByteBuffer.
        assertEquals(uiFields, FfiConverterTypeUiFields.lift(FfiConverterTypeUiFields.lower(uiFields)))
    }

    @Test
    fun enumTagsAreOrdinalPlusOne() {
        // A tag of 3 means GBP is the third Currency constant.
        assertEquals(3, bytes(FfiConverterTypeCurrency, Currency.GBP).getInt())
        // putInt(0, 2) writes at absolute index 0 and leaves the position at 0, so read sees tag
        // 2, the second BridgingError constant.
        assertEquals(BridgingError.INSUFFICIENT_FUNDS, FfiConverterTypeBridgingError.read(ByteBuffer.allocate(4).putInt(0, 2)))
        assertEquals(listOf(AssetType.NATIVE, AssetType.ERC721), FfiConverterSequenceTypeAssetType.read(bytes(FfiConverterSequenceTypeAssetType, listOf(AssetType.NATIVE, AssetType.ERC721))))
        // Both 0 and 4 fall outside the tags Currency accepts.
        for (tag in listOf(0, 4)) {
            assertThrows<RuntimeException> { FfiConverterTypeCurrency.read(ByteBuffer.allocate(4).putInt(0, tag)) }
        }
        assertThrows<RuntimeException> { FfiConverterTypeStatusResponse.read(ByteBuffer.allocate(4).putInt(0, 4)) }
    }

    @Test
    fun optionalsCarryATagByte() {
        val absent = bytes(FfiConverterOptionalTypeU256, null)
        // A null optional is just its one tag byte.
        assertEquals(1, absent.remaining())
        assertNull(FfiConverterOptionalTypeU256.read(absent))
        val present = bytes(FfiConverterOptionalDouble, 1.5)
        // A present Double takes 1 tag byte plus 8 bytes, which makes 9.
        assertEquals(9, present.remaining())
        assertEquals(1.5, FfiConverterOptionalDouble.read(present))
    }

    @Test
    fun errorVariantsReadBackInFieldOrder() {
        val errors = listOf(
            StatusException.Request("a"),
            StatusException.RequestFailed("b"),
            StatusException.RequestFailedText("c"),
            StatusException.DecodingText("d"),
            StatusException.DecodingJson("first", "second"),
        )
        errors.forEachIndexed { i, error ->
            val buf = bytes(FfiConverterTypeStatusError, error)
            // Reading at absolute index 0 checks that the tag is list position + 1 without moving
            // the position, so read still starts at the tag.
            assertEquals(i + 1, buf.getInt(0))
            val read = FfiConverterTypeStatusError.read(buf)
            assertEquals(error::class, read::class)
            assertEquals(error.message, read.message)
        }
        val json = FfiConverterTypeStatusError.read(bytes(FfiConverterTypeStatusError, errors.last())) as StatusException.DecodingJson
        // DecodingJson's two strings must come back in their original order.
        assertEquals("first" to "second", json.v1 to json.v2)

        val reason = ExecuteErrorReason.Bridge(WaitForSuccessException.Status(StatusException.DecodingJson("x", "y")))
        val read = FfiConverterTypeExecuteError.read(bytes(FfiConverterTypeExecuteError, ExecuteException.WithOrchestrationId("id", reason)))
        // The nested message joins the orchestration id and each inner layer with ": ".
        assertEquals("id: x: y", read.message)
    }

    @Test
    fun sequencesAndMapsCountTheirItems() {
        val filter = mapOf("1" to listOf(AddressOrNative.Native, AddressOrNative.AddressVariant("0x05")), "10" to emptyList())
        val buf = bytes(FfiConverterMapTypeU64SequenceTypeAddressOrNative, filter)
        // The count is 2 because the entry with an empty list is still counted.
        assertEquals(2, buf.getInt(0))
        assertEquals(filter, FfiConverterMapTypeU64SequenceTypeAddressOrNative.read(buf))
        // An empty sequence is only its 4-byte count.
        assertEquals(4, bytes(FfiConverterSequenceTypeTransaction, emptyList()).remaining())
        // A negative count is rejected before any items are read.
        assertThrows<IllegalArgumentException> { FfiConverterSequenceTypeU64.read(ByteBuffer.allocate(4).putInt(0, -1)) }
        // a count of 0, then a byte that nothing reads
        assertThrows<RuntimeException> { FfiConverterSequenceTypeU64.lift(FfiConverterString.lower("\u0000\u0000\u0000\u0000x")) }
    }
}
