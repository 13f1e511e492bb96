package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Tagged-union layout: a 4-byte variant tag (1 for Eip155, 2 for Solana) followed by that
 * variant's sequence. Read and write must use the same tag numbers.
 */
public object FfiConverterTypeTransactions : FfiConverterRustBuffer<Transactions>
{
    /**
     * Any tag other than 1 or 2 throws instead of falling back to a variant.
     */
    override fun read(buf: ByteBuffer): Transactions = when(buf.int) {
        1 -> Transactions.Eip155(
            FfiConverterSequenceTypeTransaction.read(buf)
        )
        2 -> Transactions.Solana(
            FfiConverterSequenceTypeSolanaTransaction.read(buf)
        )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize(value: Transactions) = when(value) {
        is Transactions.Eip155 -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterSequenceTypeTransaction.allocationSize(value.v1)
        )
        is Transactions.Solana -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterSequenceTypeSolanaTransaction.allocationSize(value.v1)
        )
    }

    override fun write(value: Transactions, buf: ByteBuffer) {
        when(value) {
            is Transactions.Eip155 -> {
                buf.putInt(1)
                FfiConverterSequenceTypeTransaction.write(value.v1, buf)
                Unit
            }
            is Transactions.Solana -> {
                buf.putInt(2)
                FfiConverterSequenceTypeSolanaTransaction.write(value.v1, buf)
                Unit
            }
        }
    }
}
