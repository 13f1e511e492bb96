package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Encodes StatusException as a 4-byte Int variant tag followed by that variant's fields. read,
 * write and allocationSize must agree on tags and field order.
 */
public object FfiConverterTypeStatusError : FfiConverterRustBuffer<StatusException> {
    override fun read(buf: ByteBuffer): StatusException {

        // Tags start at 1 and must match the numbers used in write. Any other value means the
        // bytes are not a StatusException, so reading stops with a RuntimeException.
        return when(buf.getInt()) {
            1 -> StatusException.Request(
                FfiConverterString.read(buf),
                )
            2 -> StatusException.RequestFailed(
                FfiConverterString.read(buf),
                )
            3 -> StatusException.RequestFailedText(
                FfiConverterString.read(buf),
                )
            4 -> StatusException.DecodingText(
                FfiConverterString.read(buf),
                )
            // Fields are read in declaration order, v1 then v2. Swapping them would silently
            // exchange the two strings.
            5 -> StatusException.DecodingJson(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The result must equal the bytes write produces. Otherwise a buffer sized from it either
     * overflows or is left with trailing bytes.
     */
    override fun allocationSize(value: StatusException): ULong {
        return when(value) {
            is StatusException.Request -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
            }
            is StatusException.RequestFailed -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
            }
            is StatusException.RequestFailedText -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
            }
            is StatusException.DecodingText -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
            }
            is StatusException.DecodingJson -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                    + FfiConverterString.allocationSize(value.v2)
                )
            }
        }
    }

    override fun write(value: StatusException, buf: ByteBuffer) {
        when(value) {
            is StatusException.Request -> {
                // Tag 1 pairs with case 1 in read.
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is StatusException.RequestFailed -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is StatusException.RequestFailedText -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is StatusException.DecodingText -> {
                buf.putInt(4)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is StatusException.DecodingJson -> {
                // Write v1 before v2 to match the order read expects.
                buf.putInt(5)
                FfiConverterString.write(value.v1, buf)
                FfiConverterString.write(value.v2, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
