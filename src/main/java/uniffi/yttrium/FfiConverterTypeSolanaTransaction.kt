/*
 * Serializes SolanaTransaction as three strings in a fixed order: chainId, from, then transaction,
 * with no tag or count. allocationSize adds up the three string sizes, and read takes the strings
 * back in that same order, so reordering them on any one side breaks the others.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSolanaTransaction: FfiConverterRustBuffer<SolanaTransaction> {
    override fun read(buf: ByteBuffer): SolanaTransaction {
        return SolanaTransaction(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SolanaTransaction): ULong = (
            FfiConverterString.allocationSize(value.chainId)
            + FfiConverterString.allocationSize(value.from)
            + FfiConverterString.allocationSize(value.transaction)
    )

    override fun write(value: SolanaTransaction, buf: ByteBuffer) {
                FfiConverterString.write(value.chainId, buf)
                FfiConverterString.write(value.from, buf)
                FfiConverterString.write(value.transaction, buf)
    }
}
