/*
 * Marshals a nullable String as a presence byte followed by the string's own encoding from
 * FfiConverterString.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterOptionalString: FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            return 1uL
        } else {
            // One extra byte for the tag precedes the string's size.
            return 1uL + FfiConverterString.allocationSize(value)
        }
    }

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            // Zero marks null, so read can return before touching any string bytes.
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
