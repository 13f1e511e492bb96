package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Uses the same tagged layout as StatusException: a 4-byte Int tag from 1 to 3, then the payload
 * encoded by the matching struct converter.
 */
public object FfiConverterTypeStatusResponse : FfiConverterRustBuffer<StatusResponse>{
    override fun read(buf: ByteBuffer): StatusResponse {
        // An unknown tag throws rather than guessing, because the remaining bytes cannot be
        // interpreted without it.
        return when(buf.getInt()) {
            1 -> StatusResponse.Pending(
                FfiConverterTypeStatusResponsePendingObject.read(buf),
            )
            2 -> StatusResponse.Completed(
                FfiConverterTypeStatusResponseCompleted.read(buf),
            )
            3 -> StatusResponse.Error(
                FfiConverterTypeStatusResponseError.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Size is 4 bytes for the tag plus the payload size. For example, a Completed adds 4 to the
     * size of its StatusResponseCompleted.
     */
    override fun allocationSize(value: StatusResponse) = when(value) {
        is StatusResponse.Pending -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeStatusResponsePendingObject.allocationSize(value.v1)
            )
        }
        is StatusResponse.Completed -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeStatusResponseCompleted.allocationSize(value.v1)
            )
        }
        is StatusResponse.Error -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeStatusResponseError.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: StatusResponse, buf: ByteBuffer) {
        when(value) {
            is StatusResponse.Pending -> {
                // These tags must stay in step with the cases in read.
                buf.putInt(1)
                FfiConverterTypeStatusResponsePendingObject.write(value.v1, buf)
                Unit
            }
            is StatusResponse.Completed -> {
                buf.putInt(2)
                FfiConverterTypeStatusResponseCompleted.write(value.v1, buf)
                Unit
            }
            is StatusResponse.Error -> {
                buf.putInt(3)
                FfiConverterTypeStatusResponseError.write(value.v1, buf)
                Unit
            }
        }
    }
}
