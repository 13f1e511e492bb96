/*
 * Converts FundingMetadata to and from a ByteBuffer as five strings (chainId, tokenContract,
 * symbol, amount, bridgingFee), then decimals as a UByte. read, write and allocationSize each
 * visit the fields in that order, and the bytes carry no field tags, so that order alone ties
 * bytes to fields.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeFundingMetadata: FfiConverterRustBuffer<FundingMetadata> {
    override fun read(buf: ByteBuffer): FundingMetadata {
        return FundingMetadata(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: FundingMetadata) = (
            FfiConverterString.allocationSize(value.`chainId`) +
            FfiConverterString.allocationSize(value.`tokenContract`) +
            FfiConverterString.allocationSize(value.`symbol`) +
            FfiConverterString.allocationSize(value.`amount`) +
            FfiConverterString.allocationSize(value.`bridgingFee`) +
            FfiConverterUByte.allocationSize(value.`decimals`)
    )

    override fun write(value: FundingMetadata, buf: ByteBuffer) {
            FfiConverterString.write(value.`chainId`, buf)
            FfiConverterString.write(value.`tokenContract`, buf)
            FfiConverterString.write(value.`symbol`, buf)
            FfiConverterString.write(value.`amount`, buf)
            FfiConverterString.write(value.`bridgingFee`, buf)
            // decimals is written last with the UByte converter, matching the UByte read that ends
            // read; unlike amount and bridgingFee, it is not encoded as a string.
            FfiConverterUByte.write(value.`decimals`, buf)
    }
}
