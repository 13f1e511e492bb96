/*
 * Serializes a StatusResponsePendingObject as two ULong values, createdAt_s then checkIn_s.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponsePendingObject: FfiConverterRustBuffer<StatusResponsePendingObject> {
    /**
     * Both fields share one type, so read works only by position: the first value read goes to the
     * first constructor argument, and write must keep emitting createdAt_s before checkIn_s.
     */
    override fun read(buf: ByteBuffer): StatusResponsePendingObject {
        return StatusResponsePendingObject(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            )
    }

    override fun allocationSize(value: StatusResponsePendingObject) = (
            FfiConverterULong.allocationSize(value.createdAt_s)
            + FfiConverterULong.allocationSize(value.checkIn_s)
    )

    override fun write(value: StatusResponsePendingObject, buf: ByteBuffer) {
        FfiConverterULong.write(value.createdAt_s, buf)
        FfiConverterULong.write(value.checkIn_s, buf)
    }
}
