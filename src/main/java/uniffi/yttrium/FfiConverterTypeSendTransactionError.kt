/*
 * Converts SendTransactionException values to and from a byte buffer as a 4-byte variant tag
 * followed by one string field. read, allocationSize and write must agree on the tag numbering (1
 * Rpc, 2 PendingTransaction, 3 Failed) and on the field order, because a buffer written by one
 * side is parsed by the other.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSendTransactionError: FfiConverterRustBuffer<SendTransactionException> {
    override fun read(buf: ByteBuffer): SendTransactionException =
        when (buf.getInt()) {
            1 -> SendTransactionException.Rpc(
                FfiConverterString.read(buf),
            )
            2 -> SendTransactionException.PendingTransaction(
                FfiConverterString.read(buf),
            )
            3 -> SendTransactionException.Failed(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    /**
     * Each variant needs 4 bytes for the Int tag plus the size of its string; for example, Failed
     * needs 4 plus the size of txnHash.
     */
    override fun allocationSize(value: SendTransactionException): ULong = when(value) {
        is SendTransactionException.Rpc -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )

        is SendTransactionException.PendingTransaction -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )

        is SendTransactionException.Failed -> (
            4UL
            + FfiConverterString.allocationSize(value.txnHash)
        )
    }

    override fun write(value: SendTransactionException, buf: ByteBuffer) {
        when(value) {
            is SendTransactionException.Rpc -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SendTransactionException.PendingTransaction -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SendTransactionException.Failed -> {
                buf.putInt(3)
                FfiConverterString.write(value.txnHash, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
