/*
 * Lists of AssetType use a 4-byte count followed by each element written by
 * FfiConverterTypeAssetType, and read gets them back in the same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAssetType: FfiConverterRustBuffer<List<AssetType>> {
    override fun read(buf: ByteBuffer): List<AssetType> {
        // The count comes first, and each element read advances the buffer to the next element.
        val len = buf.getInt()
        return List<AssetType>(len) {
            FfiConverterTypeAssetType.read(buf)
        }
    }

    override fun allocationSize(value: List<AssetType>): ULong {
        val sizeForLength = 4uL
        val sizeForItems = value.map { FfiConverterTypeAssetType.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AssetType>, buf: ByteBuffer) {
        // The size is written before the elements so that read knows how many to decode.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAssetType.write(it, buf)
        }
    }
}
