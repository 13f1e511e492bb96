/*
 * Converts PulseMetadata to and from a ByteBuffer as an optional URL, an optional string and two
 * plain strings, written back to back. This converter adds no tags or lengths of its own, so every
 * method must keep this field order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypePulseMetadata: FfiConverterRustBuffer<PulseMetadata> {
    override fun read(buf: ByteBuffer): PulseMetadata {
        return PulseMetadata(
            FfiConverterOptionalTypeUrl.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The size is just the sum of each field converter's size, with nothing added for the struct,
     * so it matches the bytes that write produces.
     */
    override fun allocationSize(value: PulseMetadata) = (
            FfiConverterOptionalTypeUrl.allocationSize(value.`url`) +
            FfiConverterOptionalString.allocationSize(value.`bundleId`) +
            FfiConverterString.allocationSize(value.`sdkVersion`) +
            FfiConverterString.allocationSize(value.`sdkPlatform`)
    )

    override fun write(value: PulseMetadata, buf: ByteBuffer) {
            FfiConverterOptionalTypeUrl.write(value.`url`, buf)
            FfiConverterOptionalString.write(value.`bundleId`, buf)
            FfiConverterString.write(value.`sdkVersion`, buf)
            FfiConverterString.write(value.`sdkPlatform`, buf)
    }
}
