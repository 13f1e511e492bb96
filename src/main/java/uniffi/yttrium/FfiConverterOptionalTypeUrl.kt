/*
 * A nullable Url is encoded as byte 0 for null, or byte 1 followed by the FfiConverterTypeUrl
 * encoding.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeUrl: FfiConverterRustBuffer<Url?> {
    override fun read(buf: ByteBuffer): Url? {
        // A nonzero tag means a Url follows in the buffer.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeUrl.read(buf)
    }

    override fun allocationSize(value: Url?): ULong {
        if (value == null) {
            return 1uL
        } else {
            // The extra byte covers the presence tag.
            return 1uL + FfiConverterTypeUrl.allocationSize(value)
        }
    }

    override fun write(value: Url?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeUrl.write(value, buf)
        }
    }
}
