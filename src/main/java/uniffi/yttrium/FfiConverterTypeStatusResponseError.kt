/*
 * Serializes a StatusResponseError as createdAt_s followed by error, and read, write and
 * allocationSize each handle the fields in that order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponseError: FfiConverterRustBuffer<StatusResponseError> {
    override fun read(buf: ByteBuffer): StatusResponseError {
        return StatusResponseError(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            )
    }

    override fun allocationSize(value: StatusResponseError) = (
            FfiConverterULong.allocationSize(value.createdAt_s)
            + FfiConverterString.allocationSize(value.error)
    )

    /**
     * Read takes the ULong before the String, so swapping these two writes would make read
     * misparse the buffer.
     */
    override fun write(value: StatusResponseError, buf: ByteBuffer) {
        FfiConverterULong.write(value.createdAt_s, buf)
        FfiConverterString.write(value.error, buf)
    }
}
