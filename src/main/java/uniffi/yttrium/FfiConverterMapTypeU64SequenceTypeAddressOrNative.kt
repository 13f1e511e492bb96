/*
 * Serializes a map from strings to lists of AddressOrNative into a buffer and back: a four-byte
 * entry count, then each key followed by its list, using the string and sequence converters.
 * allocationSize must sum the same pieces write emits so the caller can size the buffer.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterMapTypeU64SequenceTypeAddressOrNative : FfiConverterRustBuffer<Map<kotlin.String, List<AddressOrNative>>> {
    override fun read(buf: ByteBuffer): Map<kotlin.String, List<AddressOrNative>> {
        val len = buf.getInt()
        return buildMap<kotlin.String, List<AddressOrNative>>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterSequenceTypeAddressOrNative.read(buf)
                // A repeated key overwrites the earlier value, so the map can end up with fewer
                // than len entries.
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<kotlin.String, List<AddressOrNative>>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren =
            value.map { (k, v) ->
                FfiConverterString.allocationSize(k) +
                    FfiConverterSequenceTypeAddressOrNative.allocationSize(v)
            }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(
        value: Map<kotlin.String, List<AddressOrNative>>,
        buf: ByteBuffer,
    ) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterSequenceTypeAddressOrNative.write(v, buf)
        }
    }
}
