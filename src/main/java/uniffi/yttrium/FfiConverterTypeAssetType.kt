/*
 * Maps each AssetType entry to a 4-byte Int equal to its ordinal plus one, so the first entry is
 * 1, and maps that Int back.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeAssetType: FfiConverterRustBuffer<AssetType> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 gives index -1, which throws and is rethrown here.
        AssetType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: AssetType) = 4UL

    override fun write(value: AssetType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
