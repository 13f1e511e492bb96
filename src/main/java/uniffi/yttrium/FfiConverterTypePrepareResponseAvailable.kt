/*
 * Converts PrepareResponseAvailable to and from a byte buffer as four values in a fixed order: the
 * orchestration id string, the initial transaction, the transaction list and the metadata. Nothing
 * marks where one field ends, so each converter must consume exactly what its write produced.
 * read, write and allocationSize must keep this order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterTypePrepareResponseAvailable: FfiConverterRustBuffer<PrepareResponseAvailable> {
    override fun read(buf: ByteBuffer): PrepareResponseAvailable {
        return PrepareResponseAvailable(
            FfiConverterString.read(buf),
            FfiConverterTypeTransaction.read(buf),
            FfiConverterSequenceTypeTransactions.read(buf),
            FfiConverterTypeMetadata.read(buf),
            )
    }

    override fun allocationSize(value: PrepareResponseAvailable): ULong {
        return (
                FfiConverterString.allocationSize(value.`orchestrationId`) +
                FfiConverterTypeTransaction.allocationSize(value.`initialTransaction`) +
                FfiConverterSequenceTypeTransactions.allocationSize(value.`transactions`) +
                FfiConverterTypeMetadata.allocationSize(value.`metadata`)
        )
    }

    override fun write(value: PrepareResponseAvailable, buf: ByteBuffer) {
            FfiConverterString.write(value.`orchestrationId`, buf)
            FfiConverterTypeTransaction.write(value.`initialTransaction`, buf)
            FfiConverterSequenceTypeTransactions.write(value.`transactions`, buf)
            FfiConverterTypeMetadata.write(value.`metadata`, buf)
    }
}
