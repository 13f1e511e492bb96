/*
 * Converts a StatusResponseCompleted to and from a byte buffer by handing its single createdAt_s
 * field to FfiConverterULong, so read, write and allocationSize all follow that one field.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponseCompleted: FfiConverterRustBuffer<StatusResponseCompleted> {
    override fun read(buf: ByteBuffer): StatusResponseCompleted {
        return StatusResponseCompleted(
            FfiConverterULong.read(buf),
            )
    }

    override fun allocationSize(value: StatusResponseCompleted) = (
            FfiConverterULong.allocationSize(value.createdAt_s)
    )

    override fun write(value: StatusResponseCompleted, buf: ByteBuffer) {
        FfiConverterULong.write(value.createdAt_s, buf)
    }
}
