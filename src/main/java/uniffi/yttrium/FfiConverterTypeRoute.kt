package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Tag 1 carries a sequence of TxnDetails and tag 2 a sequence of SolanaTxnDetails. The 4-byte Int
 * tag always precedes the sequence.
 */
object FfiConverterTypeRoute : FfiConverterRustBuffer<Route> {
    /**
     * Any tag other than 1 or 2 means this converter and the buffer disagree, so decoding stops
     * with an exception.
     */
    override fun read(buf: ByteBuffer): Route = when (buf.getInt()) {
        1 -> Route.Eip155(
            FfiConverterSequenceTypeTxnDetails.read(buf),
        )
        2 -> Route.Solana(
            FfiConverterSequenceTypeSolanaTxnDetails.read(buf),
        )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * For example, an Eip155 route takes 4 bytes plus whatever the sequence converter reports.
     * This total must match what write emits.
     */
    override fun allocationSize(value: Route) = when(value) {
        is Route.Eip155 -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceTypeTxnDetails.allocationSize(value.v1)
            )
        }
        is Route.Solana -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceTypeSolanaTxnDetails.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: Route, buf: ByteBuffer) {
        when(value) {
            is Route.Eip155 -> {
                buf.putInt(1)
                FfiConverterSequenceTypeTxnDetails.write(value.v1, buf)
                Unit
            }
            is Route.Solana -> {
                buf.putInt(2)
                FfiConverterSequenceTypeSolanaTxnDetails.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
