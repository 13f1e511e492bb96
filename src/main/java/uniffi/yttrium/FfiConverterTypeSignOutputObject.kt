/*
 * Serializes SignOutputObject as its toSign part followed directly by its signStep3Params part,
 * with no tag or separator between them. read and write must keep this order, and allocationSize
 * is just the sum of the two parts.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSignOutputObject: FfiConverterRustBuffer<SignOutputObject> {
    override fun read(buf: ByteBuffer): SignOutputObject {
        return SignOutputObject(
            FfiConverterTypeSignOutputToSign.read(buf),
            FfiConverterTypeSignStep3Params.read(buf),
        )
    }

    override fun allocationSize(value: SignOutputObject): ULong = (
            FfiConverterTypeSignOutputToSign.allocationSize(value.toSign)
            + FfiConverterTypeSignStep3Params.allocationSize(value.signStep3Params)
    )

    override fun write(value: SignOutputObject, buf: ByteBuffer) {
                FfiConverterTypeSignOutputToSign.write(value.toSign, buf)
                FfiConverterTypeSignStep3Params.write(value.signStep3Params, buf)
    }
}
