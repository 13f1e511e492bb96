/*
 * Encodes a nullable list of AssetType as a one-byte presence tag, followed by the
 * FfiConverterSequenceTypeAssetType encoding when the list is present.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeAssetType: FfiConverterRustBuffer<List<AssetType>?> {
    override fun read(buf: ByteBuffer): List<AssetType>? {
        // Any nonzero tag byte counts as present, and only a zero tag yields null.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeAssetType.read(buf)
    }

    override fun allocationSize(value: List<AssetType>?): ULong {
        if (value == null) {
            // A null value takes exactly the one tag byte.
            return 1uL
        } else {
            return 1uL + FfiConverterSequenceTypeAssetType.allocationSize(value)
        }
    }

    override fun write(value: List<AssetType>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeAssetType.write(value, buf)
        }
    }
}
