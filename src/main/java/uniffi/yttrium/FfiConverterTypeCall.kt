/*
 * Serializes a Call as three strings in the order to, value, input. read relies only on that
 * position order, so write and allocationSize must keep it.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeCall: FfiConverterRustBuffer<Call> {
    override fun read(buf: ByteBuffer): Call {
        return Call(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Call): ULong {
        // The size is the plain sum of the three string sizes, with no tag for the record itself.
        return (
            FfiConverterString.allocationSize(value.to)
            + FfiConverterString.allocationSize(value.value)
            + FfiConverterString.allocationSize(value.input)
        )
    }

    override fun write(value: Call, buf: ByteBuffer) {
        FfiConverterString.write(value.to, buf)
        FfiConverterString.write(value.value, buf)
        FfiConverterString.write(value.input, buf)
    }
}
