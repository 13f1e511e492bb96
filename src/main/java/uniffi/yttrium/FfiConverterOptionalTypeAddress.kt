/*
 * Wraps FfiConverterTypeAddress with a leading byte that is 0 for null and 1 for a present
 * Address.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAddress: FfiConverterRustBuffer<Address?> {
    override fun read(buf: ByteBuffer): Address? {
        // Returning here leaves the buffer positioned just after the tag.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAddress.read(buf)
    }

    override fun allocationSize(value: Address?): ULong {
        if (value == null) {
            return 1uL
        } else {
            // The size must count the tag so that write has room for it.
            return 1uL + FfiConverterTypeAddress.allocationSize(value)
        }
    }

    override fun write(value: Address?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAddress.write(value, buf)
        }
    }
}
