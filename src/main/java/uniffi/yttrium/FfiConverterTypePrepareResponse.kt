/*
 * Encodes PrepareResponse with the same layout as PrepareDetailedResponse: a 4-byte Int tag, then
 * that variant's payload. Tag 1 is Success, which carries a PrepareResponseSuccess, and tag 2 is
 * Error, which carries a PrepareResponseError. The Error payload uses the same converter as the
 * detailed form, so both responses share one error layout.
 */
package uniffi.yttrium

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterTypePrepareResponse : FfiConverterRustBuffer<PrepareResponse> {
    override fun read(buf: ByteBuffer): PrepareResponse {
        return when(buf.getInt()) {
            1 -> PrepareResponse.Success(
                FfiConverterTypePrepareResponseSuccess.read(buf),
                )
            2 -> PrepareResponse.Error(
                FfiConverterTypePrepareResponseError.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareResponse): ULong {
        // Each branch adds 4 bytes for the tag to the payload size. For example, an Error whose
        // error and reason take 10 and 20 bytes totals 34.
        return when(value) {
            is PrepareResponse.Success -> (
                    4UL
                    + FfiConverterTypePrepareResponseSuccess.allocationSize(value.v1)
                    )
            is PrepareResponse.Error -> (
                    4UL
                    + FfiConverterTypePrepareResponseError.allocationSize(value.v1)
                    )
        }
    }

    override fun write(value: PrepareResponse, buf: ByteBuffer) {
        when(value) {
            is PrepareResponse.Success -> {
                buf.putInt(1)
                FfiConverterTypePrepareResponseSuccess.write(value.v1, buf)
                Unit
            }
            is PrepareResponse.Error -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseError.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
