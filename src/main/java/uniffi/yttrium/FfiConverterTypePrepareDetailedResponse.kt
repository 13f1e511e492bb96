/*
 * Encodes PrepareDetailedResponse as a 4-byte Int tag followed by the chosen variant's payload.
 * Tag 1 is Success, which carries a PrepareDetailedResponseSuccess, and tag 2 is Error, which
 * carries a PrepareResponseError. read, write and allocationSize each branch on the same two
 * cases, so the tag numbers in all three must stay in step.
 */
package uniffi.yttrium

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterTypePrepareDetailedResponse : FfiConverterRustBuffer<PrepareDetailedResponse> {
    override fun read(buf: ByteBuffer): PrepareDetailedResponse {
        // A tag other than 1 or 2 means the bytes do not follow this layout, so read throws
        // instead of guessing a variant.
        return when(buf.getInt()) {
            1 -> PrepareDetailedResponse.Success(
                FfiConverterTypePrepareDetailedResponseSuccess.read(buf),
                )
            2 -> PrepareDetailedResponse.Error(
                FfiConverterTypePrepareResponseError.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareDetailedResponse): ULong {
        // For example, a Success holding an Available payload takes 4 bytes for this tag, 4 for
        // the inner tag and the UiFields size.
        return when(value) {
            is PrepareDetailedResponse.Success -> (
                    4UL
                    + FfiConverterTypePrepareDetailedResponseSuccess.allocationSize(value.v1)
                    )
            is PrepareDetailedResponse.Error -> (
                    4UL
                    + FfiConverterTypePrepareResponseError.allocationSize(value.v1)
                    )
        }
    }

    override fun write(value: PrepareDetailedResponse, buf: ByteBuffer) {
        when(value) {
            is PrepareDetailedResponse.Success -> {
                buf.putInt(1)
                FfiConverterTypePrepareDetailedResponseSuccess.write(value.v1, buf)
                Unit
            }
            is PrepareDetailedResponse.Error -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseError.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
