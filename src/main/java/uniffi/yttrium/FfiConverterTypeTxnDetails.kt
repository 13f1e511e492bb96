/*
 * Serializes a TxnDetails as three fields back to back in a byte buffer: the fee-estimated
 * transaction, the string hash to sign, then the fee, each handled by its own converter.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeTxnDetails: FfiConverterRustBuffer<TxnDetails> {
    override fun read(buf: ByteBuffer): TxnDetails {
        return TxnDetails(
            FfiConverterTypeFeeEstimatedTransaction.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeTransactionFee.read(buf),
        )
    }

    /**
     * The size is the plain sum of the three fields, with no tag or length prefix for the record
     * itself.
     */
    override fun allocationSize(value: TxnDetails) = (
            FfiConverterTypeFeeEstimatedTransaction.allocationSize(value.`transaction`) +
            FfiConverterString.allocationSize(value.`transactionHashToSign`) +
            FfiConverterTypeTransactionFee.allocationSize(value.`fee`)
    )

    override fun write(value: TxnDetails, buf: ByteBuffer) {
        FfiConverterTypeFeeEstimatedTransaction.write(value.`transaction`, buf)
        FfiConverterString.write(value.`transactionHashToSign`, buf)
        FfiConverterTypeTransactionFee.write(value.`fee`, buf)
    }
}
