package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePrimitiveSignature: FfiConverterRustBuffer<List<PrimitiveSignature>> {
    override fun read(buf: ByteBuffer): List<PrimitiveSignature> {
        val len = buf.getInt()
        return List<PrimitiveSignature>(len) {
            // Strings are consumed from the buffer in order, one per index.
            FfiConverterString.read(buf)
        }
    }

    override fun allocationSize(value: List<PrimitiveSignature>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PrimitiveSignature>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buf)
        }
    }
}
