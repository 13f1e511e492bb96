/*
 * Wraps the string-to-address-list map converter with a one-byte presence flag: null is a single 0
 * byte, otherwise a 1 byte precedes the full map encoding. Read, write and allocationSize must
 * agree on this layout.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalMapTypeU64SequenceTypeAddressOrNative : FfiConverterRustBuffer<kotlin.collections.Map<kotlin.String, List<AddressOrNative>>?> {
    override fun read(buf: ByteBuffer): kotlin.collections.Map<kotlin.String, List<AddressOrNative>>? {
        // Any nonzero flag is treated as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterMapTypeU64SequenceTypeAddressOrNative.read(buf)
    }

    override fun allocationSize(value: kotlin.collections.Map<kotlin.String, List<AddressOrNative>>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // An empty map takes 1 + 4 = 5 bytes: flag plus entry count.
            return 1UL + FfiConverterMapTypeU64SequenceTypeAddressOrNative.allocationSize(value)
        }
    }

    override fun write(
        value: kotlin.collections.Map<kotlin.String, List<AddressOrNative>>?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterMapTypeU64SequenceTypeAddressOrNative.write(value, buf)
        }
    }
}
