/*
 * Encodes the three-variant AssetFfi as a tagged union: a 4-byte Int tag (1 Native, 2 Erc20, 3
 * Erc721) followed by that variant's fields. Each variant carries an address, handled by the
 * AddressOrNative converter, and a balance string. The variants differ only in which metadata
 * converter handles the last field. allocationSize adds the tag and field sizes so a buffer can be
 * sized before write fills it, and read reverses write tag for tag.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeAssetFfi: FfiConverterRustBuffer<AssetFfi> {
    override fun read(buf: ByteBuffer): AssetFfi {
        
        // Any tag outside 1..3, such as 0 or 4, falls to the else branch and throws, so these
        // numbers must match the ones write puts down.
        return when(buf.getInt()) {
            1 -> AssetFfi.Native(
                FfiConverterTypeAddressOrNative.read(buf),
                FfiConverterString.read(buf),
                FfiConverterTypeNativeMetadata.read(buf),
                )
            2 -> AssetFfi.Erc20(
                FfiConverterTypeAddressOrNative.read(buf),
                FfiConverterString.read(buf),
                FfiConverterTypeErc20Metadata.read(buf),
                )
            3 -> AssetFfi.Erc721(
                FfiConverterTypeAddressOrNative.read(buf),
                FfiConverterString.read(buf),
                FfiConverterTypeErc721Metadata.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: AssetFfi): ULong {
        // Example: a Native asset takes 4 bytes for its tag plus the sizes reported for its
        // address, balance and metadata. The three branches differ only in the metadata converter.
        return when(value) {
            is AssetFfi.Native -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeAddressOrNative.allocationSize(value.address)
                    + FfiConverterString.allocationSize(value.balance)
                    + FfiConverterTypeNativeMetadata.allocationSize(value.metadata)
                )
            }
            is AssetFfi.Erc20 -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeAddressOrNative.allocationSize(value.address)
                    + FfiConverterString.allocationSize(value.balance)
                    + FfiConverterTypeErc20Metadata.allocationSize(value.metadata)
                )
            }
            is AssetFfi.Erc721 -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeAddressOrNative.allocationSize(value.address)
                    + FfiConverterString.allocationSize(value.balance)
                    + FfiConverterTypeErc721Metadata.allocationSize(value.metadata)
                )
            }
        }
    }

    override fun write(value: AssetFfi, buf: ByteBuffer) {
        when(value) {
            is AssetFfi.Native -> {
                // The tag is written first, then the fields in the order read consumes them:
                // address, balance, metadata.
                buf.putInt(1)
                FfiConverterTypeAddressOrNative.write(value.address, buf)
                FfiConverterString.write(value.balance, buf)
                FfiConverterTypeNativeMetadata.write(value.metadata, buf)
                Unit
            }
            is AssetFfi.Erc20 -> {
                buf.putInt(2)
                FfiConverterTypeAddressOrNative.write(value.address, buf)
                FfiConverterString.write(value.balance, buf)
                FfiConverterTypeErc20Metadata.write(value.metadata, buf)
                Unit
            }
            is AssetFfi.Erc721 -> {
                // Tag 3 must agree with the 3 branch in read, or an Erc721 would decode as another
                // variant or fail.
                buf.putInt(3)
                FfiConverterTypeAddressOrNative.write(value.address, buf)
                FfiConverterString.write(value.balance, buf)
                FfiConverterTypeErc721Metadata.write(value.metadata, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
