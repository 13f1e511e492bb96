package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSolanaSignature: FfiConverterRustBuffer<List<SolanaSignature>> {
    override fun read(buf: ByteBuffer): List<SolanaSignature> {
        val len = buf.getInt()
        return List<SolanaSignature>(len) {
            FfiConverterString.read(buf)
        }
    }

    override fun allocationSize(value: List<SolanaSignature>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SolanaSignature>, buf: ByteBuffer) {
        // The count goes first so that read knows how many strings follow in the buffer.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buf)
        }
    }
}
