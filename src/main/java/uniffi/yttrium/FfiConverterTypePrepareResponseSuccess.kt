package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Encodes the sealed class as a 4-byte Int tag followed by the chosen variant's payload. Tag 1 is
 * Available and tag 2 is NotRequired, and both sides of the FFI must agree on these numbers.
 */
object FfiConverterTypePrepareResponseSuccess : FfiConverterRustBuffer<PrepareResponseSuccess> {
    /**
     * An unknown tag throws, because the bytes after it cannot be decoded without knowing the
     * variant.
     */
    override fun read(buf: ByteBuffer): PrepareResponseSuccess = when (buf.getInt()) {
        1 -> PrepareResponseSuccess.Available(
            FfiConverterTypePrepareResponseAvailable.read(buf),
        )
        2 -> PrepareResponseSuccess.NotRequired(
            FfiConverterTypePrepareResponseNotRequired.read(buf),
        )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Must equal the bytes write produces: 4 for the tag plus the payload size.
     */
    override fun allocationSize(value: PrepareResponseSuccess) = when(value) {
        is PrepareResponseSuccess.Available -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrepareResponseAvailable.allocationSize(value.v1)
            )
        }
        is PrepareResponseSuccess.NotRequired -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrepareResponseNotRequired.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: PrepareResponseSuccess, buf: ByteBuffer) {
        when(value) {
            is PrepareResponseSuccess.Available -> {
                buf.putInt(1)
                FfiConverterTypePrepareResponseAvailable.write(value.v1, buf)
                Unit
            }
            is PrepareResponseSuccess.NotRequired -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseNotRequired.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
