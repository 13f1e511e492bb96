/*
 * Encodes a list of AddressOrNative as a 4-byte Int count followed by each element in order
 * through FfiConverterTypeAddressOrNative.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAddressOrNative: FfiConverterRustBuffer<List<AddressOrNative>> {
    override fun read(buf: ByteBuffer): List<AddressOrNative> {
        val len = buf.getInt()
        // Elements are read one after another from the shared buffer, so the lambda's call order
        // matters.
        return List<AddressOrNative>(len) {
            FfiConverterTypeAddressOrNative.read(buf)
        }
    }

    override fun allocationSize(value: List<AddressOrNative>): ULong {
        val sizeForLength = 4uL
        // For example, elements sized 3 and 5 give 4 + 8 = 12 bytes, and an empty list gives 4.
        val sizeForItems = value.map { FfiConverterTypeAddressOrNative.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AddressOrNative>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAddressOrNative.write(it, buf)
        }
    }
}
