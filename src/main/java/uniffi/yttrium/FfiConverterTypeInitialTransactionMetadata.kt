/*
 * Converts InitialTransactionMetadata to and from a ByteBuffer as four strings (transferTo,
 * amount, tokenContract, symbol), then decimals as a UByte. read, write and allocationSize keep
 * the same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeInitialTransactionMetadata: FfiConverterRustBuffer<InitialTransactionMetadata> {
    override fun read(buf: ByteBuffer): InitialTransactionMetadata {
        return InitialTransactionMetadata(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    /**
     * The size is the sum of each field's converter size, so it must list exactly the fields that
     * write emits. Leaving a field out here would make the computed size smaller than what write
     * puts into the buffer.
     */
    override fun allocationSize(value: InitialTransactionMetadata) = (
            FfiConverterString.allocationSize(value.`transferTo`) +
            FfiConverterString.allocationSize(value.`amount`) +
            FfiConverterString.allocationSize(value.`tokenContract`) +
            FfiConverterString.allocationSize(value.`symbol`) +
            FfiConverterUByte.allocationSize(value.`decimals`)
    )

    override fun write(value: InitialTransactionMetadata, buf: ByteBuffer) {
            FfiConverterString.write(value.`transferTo`, buf)
            FfiConverterString.write(value.`amount`, buf)
            FfiConverterString.write(value.`tokenContract`, buf)
            FfiConverterString.write(value.`symbol`, buf)
            FfiConverterUByte.write(value.`decimals`, buf)
    }
}
