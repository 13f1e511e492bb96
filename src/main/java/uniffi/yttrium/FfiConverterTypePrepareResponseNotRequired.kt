/*
 * Converts PrepareResponseNotRequired as the initial transaction followed by a list of
 * transactions, in that fixed order and with no separators. It is the payload after tag 2 in
 * PrepareDetailedResponseSuccess. allocationSize adds the two parts' sizes, which matches exactly
 * what write puts in the buffer.
 */
package uniffi.yttrium

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterTypePrepareResponseNotRequired: FfiConverterRustBuffer<PrepareResponseNotRequired> {
    override fun read(buf: ByteBuffer): PrepareResponseNotRequired {
        return PrepareResponseNotRequired(
            FfiConverterTypeTransaction.read(buf),
            FfiConverterSequenceTypeTransaction.read(buf),
            )
    }

    override fun allocationSize(value: PrepareResponseNotRequired): ULong {
        return (
                FfiConverterTypeTransaction.allocationSize(value.`initialTransaction`) +
                FfiConverterSequenceTypeTransaction.allocationSize(value.`transactions`)
        )
    }

    override fun write(value: PrepareResponseNotRequired, buf: ByteBuffer) {
            FfiConverterTypeTransaction.write(value.`initialTransaction`, buf)
            FfiConverterSequenceTypeTransaction.write(value.`transactions`, buf)
    }
}
