/*
 * Encodes PrepareDetailedResponseSuccess as a 4-byte Int tag followed by the variant's payload.
 * Tag 1 is Available, which carries UiFields, and tag 2 is NotRequired, which carries a
 * PrepareResponseNotRequired. This value sits inside the Success case of PrepareDetailedResponse,
 * so its tag comes right after that outer tag in the same buffer.
 */
package uniffi.yttrium

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterTypePrepareDetailedResponseSuccess: FfiConverterRustBuffer<PrepareDetailedResponseSuccess> {
    override fun read(buf: ByteBuffer): PrepareDetailedResponseSuccess {
        // getInt consumes the tag and moves the buffer to the payload. The same buffer then goes
        // to the variant's converter, which reads on from there.
        return when(buf.getInt()) {
            1 -> PrepareDetailedResponseSuccess.Available(
                FfiConverterTypeUiFields.read(buf),
                )
            2 -> PrepareDetailedResponseSuccess.NotRequired(
                FfiConverterTypePrepareResponseNotRequired.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareDetailedResponseSuccess): ULong {
        return when(value) {
            is PrepareDetailedResponseSuccess.Available -> (
                    4UL
                    + FfiConverterTypeUiFields.allocationSize(value.v1)
                    )
            is PrepareDetailedResponseSuccess.NotRequired -> (
                    4UL
                    + FfiConverterTypePrepareResponseNotRequired.allocationSize(value.v1)
                    )
        }
    }

    override fun write(value: PrepareDetailedResponseSuccess, buf: ByteBuffer) {
        when(value) {
            is PrepareDetailedResponseSuccess.Available -> {
                buf.putInt(1)
                FfiConverterTypeUiFields.write(value.v1, buf)
                // Unit gives both branches the same result type, so the when can feed the trailing
                // let.
                Unit
            }
            is PrepareDetailedResponseSuccess.NotRequired -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseNotRequired.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
