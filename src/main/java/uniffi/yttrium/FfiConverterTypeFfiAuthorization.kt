/*
 * Converts an FfiAuthorization to and from a ByteBuffer as the chainId and address strings, then
 * nonce as a ULong. read, write and allocationSize all walk these three fields in that order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeFfiAuthorization: FfiConverterRustBuffer<FfiAuthorization> {
    override fun read(buf: ByteBuffer): FfiAuthorization {
        return FfiAuthorization(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: FfiAuthorization) = (
            FfiConverterString.allocationSize(value.`chainId`) +
            FfiConverterString.allocationSize(value.`address`) +
            FfiConverterULong.allocationSize(value.`nonce`)
    )

    override fun write(value: FfiAuthorization, buf: ByteBuffer) {
            FfiConverterString.write(value.`chainId`, buf)
            FfiConverterString.write(value.`address`, buf)
            // nonce is written last, matching the ULong read that supplies the third constructor
            // argument.
            FfiConverterULong.write(value.`nonce`, buf)
    }
}
