package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSolanaTxnDetails: FfiConverterRustBuffer<List<SolanaTxnDetails>> {
    override fun read(buf: ByteBuffer): List<SolanaTxnDetails> {
        val len = buf.getInt()
        return List<SolanaTxnDetails>(len) {
            FfiConverterTypeSolanaTxnDetails.read(buf)
        }
    }

    override fun allocationSize(value: List<SolanaTxnDetails>): ULong {
        val sizeForLength = 4UL
        // Each element reports its own size, and these sizes are summed and then added to the 4
        // bytes of the count.
        val sizeForItems = value.map { FfiConverterTypeSolanaTxnDetails.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SolanaTxnDetails>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSolanaTxnDetails.write(it, buf)
        }
    }
}
