/*
 * Converts a SafeOp to and from a ByteBuffer as thirteen strings in a fixed order, from safe
 * through entryPoint, each handled by FfiConverterString. Only that converter's own encoding
 * separates one field from the next, so read, allocationSize and write must agree on the sequence.
 * FfiConverterTypePreparedSendTransaction embeds this encoding as its first field.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypeSafeOp: FfiConverterRustBuffer<SafeOp> {
    override fun read(buf: ByteBuffer): SafeOp {
        // Thirteen reads fill the constructor by position. Because every field is a string,
        // reordering the fields here or in write would still compile, but it would silently swap
        // values such as nonce and callData.
        return SafeOp(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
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

    /**
     * The size is the sum of the thirteen string sizes with no extra bytes, which keeps it equal
     * to what write emits.
     */
    override fun allocationSize(value: SafeOp) = (
            FfiConverterString.allocationSize(value.`safe`) +
            FfiConverterString.allocationSize(value.`nonce`) +
            FfiConverterString.allocationSize(value.`initCode`) +
            FfiConverterString.allocationSize(value.`callData`) +
            FfiConverterString.allocationSize(value.`verificationGasLimit`) +
            FfiConverterString.allocationSize(value.`callGasLimit`) +
            FfiConverterString.allocationSize(value.`preVerificationGas`) +
            FfiConverterString.allocationSize(value.`maxPriorityFeePerGas`) +
            FfiConverterString.allocationSize(value.`maxFeePerGas`) +
            FfiConverterString.allocationSize(value.`paymasterAndData`) +
            FfiConverterString.allocationSize(value.`validAfter`) +
            FfiConverterString.allocationSize(value.`validUntil`) +
            FfiConverterString.allocationSize(value.`entryPoint`)
    )

    /**
     * Emits the fields in the exact order read expects. The buffer needs at least
     * allocationSize(value) bytes free.
     */
    override fun write(value: SafeOp, buf: ByteBuffer) {
            FfiConverterString.write(value.`safe`, buf)
            FfiConverterString.write(value.`nonce`, buf)
            FfiConverterString.write(value.`initCode`, buf)
            FfiConverterString.write(value.`callData`, buf)
            FfiConverterString.write(value.`verificationGasLimit`, buf)
            FfiConverterString.write(value.`callGasLimit`, buf)
            FfiConverterString.write(value.`preVerificationGas`, buf)
            FfiConverterString.write(value.`maxPriorityFeePerGas`, buf)
            FfiConverterString.write(value.`maxFeePerGas`, buf)
            FfiConverterString.write(value.`paymasterAndData`, buf)
            FfiConverterString.write(value.`validAfter`, buf)
            FfiConverterString.write(value.`validUntil`, buf)
            FfiConverterString.write(value.`entryPoint`, buf)
    }
}
