/*
 * Converts NativeMetadata to and from a ByteBuffer as the name and symbol strings, decimals as a
 * UByte, value and price as doubles, and iconUrl as a string. read, write and allocationSize
 * follow that order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeNativeMetadata: FfiConverterRustBuffer<NativeMetadata> {
    override fun read(buf: ByteBuffer): NativeMetadata {
        return NativeMetadata(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterOptionalDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: NativeMetadata) = (
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterString.allocationSize(value.`symbol`) +
            FfiConverterUByte.allocationSize(value.`decimals`) +
            FfiConverterOptionalDouble.allocationSize(value.`value`) +
            FfiConverterDouble.allocationSize(value.`price`) +
            FfiConverterString.allocationSize(value.`iconUrl`)
    )

    override fun write(value: NativeMetadata, buf: ByteBuffer) {
            FfiConverterString.write(value.`name`, buf)
            FfiConverterString.write(value.`symbol`, buf)
            FfiConverterUByte.write(value.`decimals`, buf)
            // value uses the optional double converter and price uses the plain one; swapping them
            // would change the byte layout that read expects at these two positions.
            FfiConverterOptionalDouble.write(value.`value`, buf)
            FfiConverterDouble.write(value.`price`, buf)
            FfiConverterString.write(value.`iconUrl`, buf)
    }
}
