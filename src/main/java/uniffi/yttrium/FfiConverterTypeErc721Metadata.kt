/*
 * Serializes Erc721Metadata as two strings, name then symbol. read, write and allocationSize all
 * follow that order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeErc721Metadata: FfiConverterRustBuffer<Erc721Metadata> {
    override fun read(buf: ByteBuffer): Erc721Metadata {
        // The first string read becomes name and the second symbol, mirroring write.
        return Erc721Metadata(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Erc721Metadata): ULong {
        return FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.symbol)
    }

    override fun write(value: Erc721Metadata, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.symbol, buf)
    }
}
