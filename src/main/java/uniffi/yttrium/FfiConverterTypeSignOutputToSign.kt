/*
 * Serializes SignOutputToSign as three fields in a row: the hash string, then the SafeOp, then the
 * domain string. The record has no tag or length of its own, so read, write and allocationSize
 * must all list the fields in this same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSignOutputToSign: FfiConverterRustBuffer<SignOutputToSign> {
    override fun read(buf: ByteBuffer): SignOutputToSign {
        return SignOutputToSign(
            FfiConverterString.read(buf),
            FfiConverterTypeSafeOp.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SignOutputToSign): ULong = (
            FfiConverterString.allocationSize(value.hash)
            + FfiConverterTypeSafeOp.allocationSize(value.safeOp)
            + FfiConverterString.allocationSize(value.domain)
    )

    override fun write(value: SignOutputToSign, buf: ByteBuffer) {
                FfiConverterString.write(value.hash, buf)
                FfiConverterTypeSafeOp.write(value.safeOp, buf)
                FfiConverterString.write(value.domain, buf)
    }
}
