/*
 * Converts a FeeEstimatedTransaction to and from a ByteBuffer as nine strings in a fixed order,
 * from chainId through maxPriorityFeePerGas. read takes the strings in that order and passes them
 * straight to the constructor, write emits them in the same order, and allocationSize adds up each
 * string's size so the buffer can be sized before write runs. Nothing in the bytes marks which
 * field is which, so all three lists must keep the same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeFeeEstimatedTransaction: FfiConverterRustBuffer<FeeEstimatedTransaction> {
    override fun read(buf: ByteBuffer): FeeEstimatedTransaction {
        // The constructor arguments are positional, so swapping two lines here quietly exchanges
        // two field values instead of failing.
        return FeeEstimatedTransaction(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: FeeEstimatedTransaction) = (
            FfiConverterString.allocationSize(value.`chainId`) +
            FfiConverterString.allocationSize(value.`from`) +
            FfiConverterString.allocationSize(value.`to`) +
            FfiConverterString.allocationSize(value.`value`) +
            FfiConverterString.allocationSize(value.`input`) +
            FfiConverterString.allocationSize(value.`gasLimit`) +
            FfiConverterString.allocationSize(value.`nonce`) +
            FfiConverterString.allocationSize(value.`maxFeePerGas`) +
            FfiConverterString.allocationSize(value.`maxPriorityFeePerGas`)
    )

    override fun write(value: FeeEstimatedTransaction, buf: ByteBuffer) {
            FfiConverterString.write(value.`chainId`, buf)
            FfiConverterString.write(value.`from`, buf)
            FfiConverterString.write(value.`to`, buf)
            FfiConverterString.write(value.`value`, buf)
            FfiConverterString.write(value.`input`, buf)
            FfiConverterString.write(value.`gasLimit`, buf)
            FfiConverterString.write(value.`nonce`, buf)
            FfiConverterString.write(value.`maxFeePerGas`, buf)
            FfiConverterString.write(value.`maxPriorityFeePerGas`, buf)
    }
}
