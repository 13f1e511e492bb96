/*
 * Serializes DoSendTransactionParams as a nested user operation followed by the validAfter and
 * validUntil strings. The user operation is written through its own converter and takes however
 * many bytes that converter reports.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeDoSendTransactionParams: FfiConverterRustBuffer<DoSendTransactionParams> {
    override fun read(buf: ByteBuffer): DoSendTransactionParams {
        return DoSendTransactionParams(
            FfiConverterTypeUserOperationV07.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: DoSendTransactionParams): ULong {
        return (
            FfiConverterTypeUserOperationV07.allocationSize(value.userOp)
            + FfiConverterString.allocationSize(value.validAfter)
            + FfiConverterString.allocationSize(value.validUntil)
        )
    }

    override fun write(value: DoSendTransactionParams, buf: ByteBuffer) {
        FfiConverterTypeUserOperationV07.write(value.userOp, buf)
        // validAfter comes before validUntil here and in read, matching the order of the
        // constructor arguments.
        FfiConverterString.write(value.validAfter, buf)
        FfiConverterString.write(value.validUntil, buf)
    }
}
