package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Each error variant is written as a 4-byte tag (1 Status, 2 StatusResponseException, 3
 * StatusResponsePending) followed by that variant's payload.
 */
public object FfiConverterTypeWaitForSuccessError : FfiConverterRustBuffer<WaitForSuccessException>{
    override fun read(buf: ByteBuffer): WaitForSuccessException {
        // Unknown tags throw a RuntimeException rather than producing a WaitForSuccessException.
        return when(buf.int) {
            1 -> WaitForSuccessException.Status(
                FfiConverterTypeStatusError.read(buf),
            )
            2 -> WaitForSuccessException.StatusResponseException(
                FfiConverterTypeStatusResponseError.read(buf),
            )
            3 -> WaitForSuccessException.StatusResponsePending(
                FfiConverterTypeStatusResponsePendingObject.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: WaitForSuccessException): ULong {
        // Each variant costs 4 bytes for the tag plus its payload. The when has no else branch, so
        // if a variant is added this no longer compiles until it is sized here.
        return when(value) {
            is WaitForSuccessException.Status -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeStatusError.allocationSize(value.v1)
            )
            is WaitForSuccessException.StatusResponseException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeStatusResponseError.allocationSize(value.v1)
            )
            is WaitForSuccessException.StatusResponsePending -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeStatusResponsePendingObject.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: WaitForSuccessException, buf: ByteBuffer) {
        when(value) {
            is WaitForSuccessException.Status -> {
                buf.putInt(1)
                FfiConverterTypeStatusError.write(value.v1, buf)
                Unit
            }
            is WaitForSuccessException.StatusResponseException -> {
                buf.putInt(2)
                FfiConverterTypeStatusResponseError.write(value.v1, buf)
                Unit
            }
            is WaitForSuccessException.StatusResponsePending -> {
                buf.putInt(3)
                FfiConverterTypeStatusResponsePendingObject.write(value.v1, buf)
                Unit
            }
        }
    }

}
