/*
 * Nullable U256 values are written as a presence byte and, when set, the FfiConverterTypeU256
 * encoding.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeU256: FfiConverterRustBuffer<U256?> {
    override fun read(buf: ByteBuffer): U256? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeU256.read(buf)
    }

    override fun allocationSize(value: U256?): ULong {
        if (value == null) {
            return 1uL
        } else {
            // The size is the tag byte plus the U256 encoding size.
            return 1uL + FfiConverterTypeU256.allocationSize(value)
        }
    }

    override fun write(value: U256?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag is written before the value, which matches the order read expects.
            buf.put(1)
            FfiConverterTypeU256.write(value, buf)
        }
    }
}
