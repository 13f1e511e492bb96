/*
 * Converts a PreparedSendTransaction to and from a ByteBuffer as four fields laid end to end: a
 * SafeOp, two strings and a DoSendTransactionParams. Each field is handled by its own converter,
 * and no tag or length is added for the struct, so read, allocationSize and write must keep the
 * same field order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypePreparedSendTransaction: FfiConverterRustBuffer<PreparedSendTransaction> {
    override fun read(buf: ByteBuffer): PreparedSendTransaction {
        // Arguments are evaluated left to right, so each read starts at the byte where the
        // previous field ended, in the order that write emits safeOp, domain, hash and
        // doSendTransactionParams.
        return PreparedSendTransaction(
            FfiConverterTypeSafeOp.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeDoSendTransactionParams.read(buf),
        )
    }

    override fun allocationSize(value: PreparedSendTransaction) = (
            FfiConverterTypeSafeOp.allocationSize(value.`safeOp`) +
            FfiConverterString.allocationSize(value.`domain`) +
            FfiConverterString.allocationSize(value.`hash`) +
            FfiConverterTypeDoSendTransactionParams.allocationSize(value.`doSendTransactionParams`)
    )

    override fun write(value: PreparedSendTransaction, buf: ByteBuffer) {
            FfiConverterTypeSafeOp.write(value.`safeOp`, buf)
            FfiConverterString.write(value.`domain`, buf)
            FfiConverterString.write(value.`hash`, buf)
            FfiConverterTypeDoSendTransactionParams.write(value.`doSendTransactionParams`, buf)
    }
}
