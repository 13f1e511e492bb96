/*
 * Serializes ExecuteDetails as two strings in fixed order: the initial transaction receipt, then
 * the initial transaction hash.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeExecuteDetails: FfiConverterRustBuffer<ExecuteDetails> {
    override fun read(buf: ByteBuffer): ExecuteDetails {
        // Positional arguments: the receipt is read before the hash, matching write, so swapping
        // either side would mix the two values up.
        return ExecuteDetails(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: ExecuteDetails): ULong {
        return FfiConverterString.allocationSize(value.initialTxnReceipt) +
            FfiConverterString.allocationSize(value.initialTxnHash)
    }

    override fun write(value: ExecuteDetails, buf: ByteBuffer) {
        FfiConverterString.write(value.initialTxnReceipt, buf)
        FfiConverterString.write(value.initialTxnHash, buf)
    }
}
