/*
 * Serializes a Transaction as seven strings laid end to end. Read, allocationSize and write all
 * walk the fields in the same order: chainId, from, to, value, input, gasLimit, nonce.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeTransaction: FfiConverterRustBuffer<Transaction> {
    override fun read(buf: ByteBuffer): Transaction {
        // The arguments are positional and all strings, so reordering them here or in write would
        // still compile but silently swap fields.
        return Transaction(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            )
    }

    /**
     * The total is the sum of each string's own size, so it must cover the same seven fields that
     * write emits.
     */
    override fun allocationSize(value: Transaction) = (
            FfiConverterString.allocationSize(value.chainId)
            + FfiConverterString.allocationSize(value.from)
            + FfiConverterString.allocationSize(value.to)
            + FfiConverterString.allocationSize(value.value)
            + FfiConverterString.allocationSize(value.input)
            + FfiConverterString.allocationSize(value.gasLimit)
            + FfiConverterString.allocationSize(value.nonce)
    )

    override fun write(value: Transaction, buf: ByteBuffer) {
        FfiConverterString.write(value.chainId, buf)
        FfiConverterString.write(value.from, buf)
        FfiConverterString.write(value.to, buf)
        FfiConverterString.write(value.value, buf)
        FfiConverterString.write(value.input, buf)
        FfiConverterString.write(value.gasLimit, buf)
        FfiConverterString.write(value.nonce, buf)
    }
}
