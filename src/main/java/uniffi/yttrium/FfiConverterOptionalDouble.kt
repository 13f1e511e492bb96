/*
 * Encodes a nullable double as a one-byte flag, 0 for null or 1 for present, followed by the
 * eight-byte value only when present.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalDouble : FfiConverterRustBuffer<kotlin.Double?> {
    override fun read(buf: ByteBuffer): kotlin.Double? {
        // Any nonzero flag counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterDouble.read(buf)
    }

    override fun allocationSize(value: kotlin.Double?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A present value takes 9 bytes: flag plus double.
            return 1UL + FfiConverterDouble.allocationSize(value)
        }
    }

    override fun write(
        value: kotlin.Double?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterDouble.write(value, buf)
        }
    }
}
