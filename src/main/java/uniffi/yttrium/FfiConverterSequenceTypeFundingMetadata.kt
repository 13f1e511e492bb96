/*
 * Converts a list of FundingMetadata to and from a byte buffer as a 4-byte count followed by each
 * element, with every element handled by FfiConverterTypeFundingMetadata.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeFundingMetadata: FfiConverterRustBuffer<List<FundingMetadata>> {
    override fun read(buf: ByteBuffer): List<FundingMetadata> {
        val len = buf.getInt()
        return List<FundingMetadata>(len) {
            FfiConverterTypeFundingMetadata.read(buf)
        }
    }

    override fun allocationSize(value: List<FundingMetadata>): ULong {
        // The count prefix always takes 4 bytes, so an empty list needs exactly 4.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeFundingMetadata.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FundingMetadata>, buf: ByteBuffer) {
        // The count goes first so that read knows how many elements follow.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFundingMetadata.write(it, buf)
        }
    }
}
