/*
 * Converts Erc20Metadata to and from a byte buffer as six fields in a fixed order (name, symbol,
 * decimals, optional value, price, icon URL). Each field is handled by its own converter. read,
 * write and allocationSize must list the fields in the same order, or later fields would be
 * decoded from the wrong bytes.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeErc20Metadata: FfiConverterRustBuffer<Erc20Metadata> {
    override fun read(buf: ByteBuffer): Erc20Metadata {
        // The constructor receives these positionally, so its parameter order must line up with
        // the field order used in write.
        return Erc20Metadata(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterOptionalDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Erc20Metadata): ULong {
        // The total is just the sum of each field's encoded size, with no extra header for the
        // record itself.
        return FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.symbol) +
            FfiConverterUByte.allocationSize(value.decimals) +
            FfiConverterOptionalDouble.allocationSize(value.value) +
            FfiConverterDouble.allocationSize(value.price) +
            FfiConverterString.allocationSize(value.iconUrl)
    }

    override fun write(value: Erc20Metadata, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.symbol, buf)
        FfiConverterUByte.write(value.decimals, buf)
        FfiConverterOptionalDouble.write(value.value, buf)
        FfiConverterDouble.write(value.price, buf)
        FfiConverterString.write(value.iconUrl, buf)
    }
}
