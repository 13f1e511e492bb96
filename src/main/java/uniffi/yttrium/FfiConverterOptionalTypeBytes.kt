/*
 * Nullable Bytes are written as a tag byte, where 0 means null and 1 means FfiConverterTypeBytes
 * data follows.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeBytes: FfiConverterRustBuffer<Bytes?> {
    override fun read(buf: ByteBuffer): Bytes? {
        // Only a zero tag means null, and any other value falls through to reading Bytes.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeBytes.read(buf)
    }

    override fun allocationSize(value: Bytes?): ULong {
        if (value == null) {
            // Null needs only the tag byte.
            return 1uL
        } else {
            return 1uL + FfiConverterTypeBytes.allocationSize(value)
        }
    }

    override fun write(value: Bytes?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeBytes.write(value, buf)
        }
    }
}
