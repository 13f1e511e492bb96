/*
 * Converts GetAssetsFilters to and from a ByteBuffer as three parts: assetFilter, a map from U64
 * keys to sequences of AddressOrNative; assetTypeFilter, a sequence of AssetType; and chainFilter,
 * a sequence of U64. Each part goes to a converter whose name marks it as optional, and the parts
 * appear in the same order in read, write and allocationSize.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeGetAssetsFilters: FfiConverterRustBuffer<GetAssetsFilters> {
    override fun read(buf: ByteBuffer): GetAssetsFilters {
        return GetAssetsFilters(
            FfiConverterOptionalMapTypeU64SequenceTypeAddressOrNative.read(buf),
            FfiConverterOptionalSequenceTypeAssetType.read(buf),
            FfiConverterOptionalSequenceTypeU64.read(buf),
        )
    }

    override fun allocationSize(value: GetAssetsFilters) = (
            FfiConverterOptionalMapTypeU64SequenceTypeAddressOrNative.allocationSize(value.`assetFilter`) +
            FfiConverterOptionalSequenceTypeAssetType.allocationSize(value.`assetTypeFilter`) +
            FfiConverterOptionalSequenceTypeU64.allocationSize(value.`chainFilter`)
    )

    override fun write(value: GetAssetsFilters, buf: ByteBuffer) {
            FfiConverterOptionalMapTypeU64SequenceTypeAddressOrNative.write(value.`assetFilter`, buf)
            FfiConverterOptionalSequenceTypeAssetType.write(value.`assetTypeFilter`, buf)
            FfiConverterOptionalSequenceTypeU64.write(value.`chainFilter`, buf)
    }
}
