/*
 * Serializes SignStep3Params as its signature string followed by its DoSendTransactionParams, with
 * nothing between them. The size is the sum of both fields, and read must take them in the same
 * order that write produces them.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSignStep3Params: FfiConverterRustBuffer<SignStep3Params> {
    override fun read(buf: ByteBuffer): SignStep3Params {
        return SignStep3Params(
            FfiConverterString.read(buf),
            FfiConverterTypeDoSendTransactionParams.read(buf),
        )
    }

    override fun allocationSize(value: SignStep3Params): ULong = (
            FfiConverterString.allocationSize(value.signature)
            + FfiConverterTypeDoSendTransactionParams.allocationSize(value.doSendTransactionParams)
    )

    override fun write(value: SignStep3Params, buf: ByteBuffer) {
                FfiConverterString.write(value.signature, buf)
                FfiConverterTypeDoSendTransactionParams.write(value.doSendTransactionParams, buf)
    }
}
