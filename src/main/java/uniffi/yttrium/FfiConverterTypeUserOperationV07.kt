/*
 * Converts a UserOperationV07 record to and from a byte buffer as fifteen fields in a fixed order,
 * with no tag or length for the record itself. Most fields, including the nonce, gas limits and
 * fees, are carried as strings, while the factory and paymaster fields are optional addresses,
 * byte blobs or U256 values. read, allocationSize and write list the fields in the same order, so
 * a change to one must be made in all three.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeUserOperationV07: FfiConverterRustBuffer<UserOperationV07> {
    override fun read(buf: ByteBuffer): UserOperationV07 {
        // Reads are positional: the first string is sender, the second nonce, and the six strings
        // after the factory pair are callData through maxPriorityFeePerGas. Swapping two String
        // reads would misassign fields rather than fail.
        return UserOperationV07(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeAddress.read(buf),
            FfiConverterOptionalTypeBytes.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeAddress.read(buf),
            FfiConverterOptionalTypeU256.read(buf),
            FfiConverterOptionalTypeU256.read(buf),
            FfiConverterOptionalTypeBytes.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The size is the sum of each field's own size, and optional fields add whatever their
     * converter reports for a present or absent value.
     */
    override fun allocationSize(value: UserOperationV07) = (
            FfiConverterString.allocationSize(value.`sender`) +
            FfiConverterString.allocationSize(value.`nonce`) +
            FfiConverterOptionalTypeAddress.allocationSize(value.`factory`) +
            FfiConverterOptionalTypeBytes.allocationSize(value.`factoryData`) +
            FfiConverterString.allocationSize(value.`callData`) +
            FfiConverterString.allocationSize(value.`callGasLimit`) +
            FfiConverterString.allocationSize(value.`verificationGasLimit`) +
            FfiConverterString.allocationSize(value.`preVerificationGas`) +
            FfiConverterString.allocationSize(value.`maxFeePerGas`) +
            FfiConverterString.allocationSize(value.`maxPriorityFeePerGas`) +
            FfiConverterOptionalTypeAddress.allocationSize(value.`paymaster`) +
            FfiConverterOptionalTypeU256.allocationSize(value.`paymasterVerificationGasLimit`) +
            FfiConverterOptionalTypeU256.allocationSize(value.`paymasterPostOpGasLimit`) +
            FfiConverterOptionalTypeBytes.allocationSize(value.`paymasterData`) +
            FfiConverterString.allocationSize(value.`signature`)
    )

    /**
     * Writes must happen in exactly this order so that read sees the same layout.
     */
    override fun write(value: UserOperationV07, buf: ByteBuffer) {
        FfiConverterString.write(value.`sender`, buf)
        FfiConverterString.write(value.`nonce`, buf)
        FfiConverterOptionalTypeAddress.write(value.`factory`, buf)
        FfiConverterOptionalTypeBytes.write(value.`factoryData`, buf)
        FfiConverterString.write(value.`callData`, buf)
        FfiConverterString.write(value.`callGasLimit`, buf)
        FfiConverterString.write(value.`verificationGasLimit`, buf)
        FfiConverterString.write(value.`preVerificationGas`, buf)
        FfiConverterString.write(value.`maxFeePerGas`, buf)
        FfiConverterString.write(value.`maxPriorityFeePerGas`, buf)
        FfiConverterOptionalTypeAddress.write(value.`paymaster`, buf)
        FfiConverterOptionalTypeU256.write(value.`paymasterVerificationGasLimit`, buf)
        FfiConverterOptionalTypeU256.write(value.`paymasterPostOpGasLimit`, buf)
        FfiConverterOptionalTypeBytes.write(value.`paymasterData`, buf)
        FfiConverterString.write(value.`signature`, buf)
    }
}
