package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Same layout as Route: a 4-byte Int tag, 1 for Eip155 signatures and 2 for Solana signatures,
 * then the sequence.
 */
object FfiConverterTypeRouteSig : FfiConverterRustBuffer<RouteSig> {
    /**
     * Reading the tag consumes 4 bytes before the payload. Any tag other than 1 or 2 throws.
     */
    override fun read(buf: ByteBuffer): RouteSig = when (buf.getInt()) {
        1 -> RouteSig.Eip155(
            FfiConverterSequenceTypePrimitiveSignature.read(buf),
        )
        2 -> RouteSig.Solana(
            FfiConverterSequenceTypeSolanaSignature.read(buf),
        )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * The 4UL keeps the sum in ULong so it adds to the sequence size without conversion.
     */
    override fun allocationSize(value: RouteSig) = when(value) {
        is RouteSig.Eip155 -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceTypePrimitiveSignature.allocationSize(value.v1)
            )
        }
        is RouteSig.Solana -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceTypeSolanaSignature.allocationSize(value.v1)
            )
        }
    }

    /**
     * The tags written here must stay the ones read accepts, or a round trip fails.
     */
    override fun write(value: RouteSig, buf: ByteBuffer) {
        when(value) {
            is RouteSig.Eip155 -> {
                buf.putInt(1)
                FfiConverterSequenceTypePrimitiveSignature.write(value.v1, buf)
                Unit
            }
            is RouteSig.Solana -> {
                buf.putInt(2)
                FfiConverterSequenceTypeSolanaSignature.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
