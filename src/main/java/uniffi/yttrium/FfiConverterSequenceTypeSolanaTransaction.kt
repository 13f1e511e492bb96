package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSolanaTransaction: FfiConverterRustBuffer<List<SolanaTransaction>> {
    override fun read(buf: ByteBuffer): List<SolanaTransaction> {
        // This count fixes how many elements are decoded; a zero count gives an empty list and
        // reads no further bytes.
        val len = buf.getInt()
        return List<SolanaTransaction>(len) {
            FfiConverterTypeSolanaTransaction.read(buf)
        }
    }

    override fun allocationSize(value: List<SolanaTransaction>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSolanaTransaction.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SolanaTransaction>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSolanaTransaction.write(it, buf)
        }
    }
}
