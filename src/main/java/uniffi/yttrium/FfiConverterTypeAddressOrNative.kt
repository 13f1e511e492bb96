package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Encodes as a 4-byte variant tag (1 = AddressVariant, 2 = Native) followed by that variant's
 * fields. read, allocationSize and write must agree on both the tags and the field order.
 */
public object FfiConverterTypeAddressOrNative: FfiConverterRustBuffer<AddressOrNative> {
    override fun read(buf: ByteBuffer): AddressOrNative {
        
        // Any tag other than 1 or 2 means the buffer is out of step with the writer, so decoding
        // stops here.
        return when(buf.getInt()) {
            1 -> AddressOrNative.AddressVariant(FfiConverterString.read(buf))
            2 -> AddressOrNative.Native
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Native has no fields, so it always takes exactly the 4 tag bytes.
     */
    override fun allocationSize(value: AddressOrNative): ULong {
        return when(value) {
            is AddressOrNative.AddressVariant -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
            }
            is AddressOrNative.Native -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
        }
    }

    override fun write(value: AddressOrNative, buf: ByteBuffer) {
        when(value) {
            is AddressOrNative.AddressVariant -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is AddressOrNative.Native -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
