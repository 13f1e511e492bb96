/*
 * Converts Metadata to and from a ByteBuffer by chaining other converters: first the fundingFrom
 * sequence of FundingMetadata, then the initialTransaction record, then checkIn as a ULong. Each
 * nested converter is handed the same buffer in turn, so the order here fixes where each part
 * lands.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeMetadata: FfiConverterRustBuffer<Metadata> {
    override fun read(buf: ByteBuffer): Metadata {
        return Metadata(
            FfiConverterSequenceTypeFundingMetadata.read(buf),
            FfiConverterTypeInitialTransactionMetadata.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: Metadata) = (
            FfiConverterSequenceTypeFundingMetadata.allocationSize(value.`fundingFrom`) +
            FfiConverterTypeInitialTransactionMetadata.allocationSize(value.`initialTransaction`) +
            FfiConverterULong.allocationSize(value.`checkIn`)
    )

    override fun write(value: Metadata, buf: ByteBuffer) {
            FfiConverterSequenceTypeFundingMetadata.write(value.`fundingFrom`, buf)
            FfiConverterTypeInitialTransactionMetadata.write(value.`initialTransaction`, buf)
            FfiConverterULong.write(value.`checkIn`, buf)
    }
}
