/*
 * Serializes a TransactionFee as two Amount values, fee then localFee, with FfiConverterTypeAmount
 * handling each one.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeTransactionFee: FfiConverterRustBuffer<TransactionFee> {
    override fun read(buf: ByteBuffer): TransactionFee {
        return TransactionFee(
            FfiConverterTypeAmount.read(buf),
            FfiConverterTypeAmount.read(buf),
            )
    }

    override fun allocationSize(value: TransactionFee) = (
            FfiConverterTypeAmount.allocationSize(value.fee)
            + FfiConverterTypeAmount.allocationSize(value.localFee)
    )

    /**
     * Read consumes the two Amounts in the order they were written, so fee must stay ahead of
     * localFee here.
     */
    override fun write(value: TransactionFee, buf: ByteBuffer) {
        FfiConverterTypeAmount.write(value.fee, buf)
        FfiConverterTypeAmount.write(value.localFee, buf)
    }
}
