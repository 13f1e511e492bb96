/*
 * Encodes each Currency as a 4-byte Int of ordinal plus one, so the encoding depends on the enum's
 * declaration order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeCurrency: FfiConverterRustBuffer<Currency> {
    override fun read(buf: ByteBuffer) = try {
        // Out-of-range numbers, including 0, are rethrown as RuntimeException.
        Currency.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Currency) = 4UL

    override fun write(value: Currency, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
