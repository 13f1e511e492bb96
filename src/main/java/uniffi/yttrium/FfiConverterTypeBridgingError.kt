/*
 * Encodes BridgingError entries as a 4-byte Int of ordinal plus one, so the encoding follows the
 * enum's declaration order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeBridgingError: FfiConverterRustBuffer<BridgingError> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 1 reads the first entry. Any number above the entry count overruns the array
        // and is rethrown as RuntimeException.
        BridgingError.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: BridgingError) = 4UL

    override fun write(value: BridgingError, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
