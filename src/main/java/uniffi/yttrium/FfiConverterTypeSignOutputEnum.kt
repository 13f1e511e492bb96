package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Variant 1 carries a string and variant 2 a nested SignOutputObject. Each is preceded by a 4-byte
 * Int tag, and read and write must number the tags identically.
 */
public object FfiConverterTypeSignOutputEnum: FfiConverterRustBuffer<SignOutputEnum> {
    override fun read(buf: ByteBuffer): SignOutputEnum {
        // An unknown tag throws instead of yielding a default variant.
        return when(buf.getInt()) {
            1 -> SignOutputEnum.Signature(
                FfiConverterString.read(buf),
                )
            2 -> SignOutputEnum.SignOutput(
                FfiConverterTypeSignOutputObject.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: SignOutputEnum): ULong {
        return when(value) {
            is SignOutputEnum.Signature -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is SignOutputEnum.SignOutput -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeSignOutputObject.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: SignOutputEnum, buf: ByteBuffer) {
        when(value) {
            is SignOutputEnum.Signature -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SignOutputEnum.SignOutput -> {
                // The nested object is written inline right after the tag, so allocationSize must
                // include its full size.
                buf.putInt(2)
                FfiConverterTypeSignOutputObject.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
