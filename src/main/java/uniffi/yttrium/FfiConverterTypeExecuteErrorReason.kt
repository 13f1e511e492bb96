package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Tags 1 to 3 map to Route, Bridge and Initial; read and write must agree on these numbers.
 */
public object FfiConverterTypeExecuteErrorReason : FfiConverterRustBuffer<ExecuteErrorReason> {
    override fun read(buf: ByteBuffer): ExecuteErrorReason {
        return when (buf.getInt()) {
            // Route and Initial share the same payload converter, so only the tag tells them
            // apart; swapping tags 1 and 3 would decode without error but mislabel the reason.
            1 -> ExecuteErrorReason.Route(
                FfiConverterTypeSendTransactionError.read(buf),
                )
            2 -> ExecuteErrorReason.Bridge(
                FfiConverterTypeWaitForSuccessError.read(buf),
                )
            3 -> ExecuteErrorReason.Initial(
                FfiConverterTypeSendTransactionError.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Each case costs 4 bytes for the tag plus its single payload.
     */
    override fun allocationSize(value: ExecuteErrorReason): ULong {
        return when(value) {
            is ExecuteErrorReason.Route -> (
                
                
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeSendTransactionError.allocationSize(value.v1)
                )
            is ExecuteErrorReason.Bridge -> (
                
                
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeWaitForSuccessError.allocationSize(value.v1)
                )
            is ExecuteErrorReason.Initial -> (
                
                
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeSendTransactionError.allocationSize(value.v1)
                )
        }
    }

    /**
     * The when must stay exhaustive; a new variant needs its own tag here, in read and in
     * allocationSize.
     */
    override fun write(value: ExecuteErrorReason, buf: ByteBuffer) {
        when(value) {
            is ExecuteErrorReason.Route -> {
                buf.putInt(1)
                FfiConverterTypeSendTransactionError.write(value.v1, buf)
                Unit
            }
            is ExecuteErrorReason.Bridge -> {
                buf.putInt(2)
                FfiConverterTypeWaitForSuccessError.write(value.v1, buf)
                Unit
            }
            is ExecuteErrorReason.Initial -> {
                buf.putInt(3)
                FfiConverterTypeSendTransactionError.write(value.v1, buf)
                Unit
            }
        }
    }
}
