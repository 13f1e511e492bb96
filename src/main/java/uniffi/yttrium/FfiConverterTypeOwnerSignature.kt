/*
 * Converts an OwnerSignature to and from a byte buffer as two strings, owner then signature. The
 * fields carry no tags, so read, write and allocationSize must list them in the same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterTypeOwnerSignature: FfiConverterRustBuffer<OwnerSignature> {
    override fun read(buf: ByteBuffer): OwnerSignature {
        return OwnerSignature(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            )
    }

    /**
     * The size is the sum of the two strings' sizes, because nothing else is written between or
     * around them.
     */
    override fun allocationSize(value: OwnerSignature): ULong {
        return (
                FfiConverterString.allocationSize(value.`owner`) +
                FfiConverterString.allocationSize(value.`signature`)
        )
    }

    override fun write(value: OwnerSignature, buf: ByteBuffer) {
            FfiConverterString.write(value.`owner`, buf)
            FfiConverterString.write(value.`signature`, buf)
    }
}
