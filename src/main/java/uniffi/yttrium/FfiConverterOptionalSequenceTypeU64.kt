/*
 * Nullable lists of U64 use the same tagged layout: byte 0 for null, or byte 1 followed by the
 * sequence encoding.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeU64: FfiConverterRustBuffer<List<U64>?> {
    override fun read(buf: ByteBuffer): List<U64>? {
        // The tag is consumed before the list, so read must see the same layout that write
        // produced.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeU64.read(buf)
    }

    override fun allocationSize(value: List<U64>?): ULong {
        if (value == null) {
            return 1uL
        } else {
            // The tag byte is added on top of the inner sequence size.
            return 1uL + FfiConverterSequenceTypeU64.allocationSize(value)
        }
    }

    override fun write(value: List<U64>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeU64.write(value, buf)
        }
    }
}
