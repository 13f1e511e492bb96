/*
 * Encodes ExecuteException as a 4-byte tag followed by its fields. The only variant,
 * WithOrchestrationId (tag 1), carries an orchestration id string followed by an
 * ExecuteErrorReason. That reason is itself tag-prefixed and handled by
 * FfiConverterTypeExecuteErrorReason.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeExecuteError : FfiConverterRustBuffer<ExecuteException> {
    override fun read(buf: ByteBuffer): ExecuteException {
        
            // An unknown outer tag throws here, and an unknown reason tag (anything but 1 to 3)
            // throws inside the nested reason read.
            return when (buf.getInt()) {
            1 -> ExecuteException.WithOrchestrationId(FfiConverterString.read(buf),
                FfiConverterTypeExecuteErrorReason.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
            
    }

    override fun allocationSize(value: ExecuteException): ULong {
        // For example, a Route reason contributes its own 4-byte tag plus its SendTransactionError
        // size. The total is then 4 + id size + 4 + that error size.
        return when(value) {
            
            is ExecuteException.WithOrchestrationId -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.orchestrationId)
                    + FfiConverterTypeExecuteErrorReason.allocationSize(value.reason)
                )
            }
            
        }
    }

    override fun write(value: ExecuteException, buf: ByteBuffer) {
        when(value) {
            
            is ExecuteException.WithOrchestrationId -> {
                // Tag, id, then reason: the same order read consumes them in.
                buf.putInt(1)
                FfiConverterString.write(value.orchestrationId, buf)
                FfiConverterTypeExecuteErrorReason.write(value.reason, buf)
                Unit
            }
            
        }
    }

}
