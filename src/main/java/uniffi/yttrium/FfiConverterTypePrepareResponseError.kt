/*
 * Converts PrepareResponseError as a BridgingError followed by a reason string, with no tag of its
 * own. It is the payload written after tag 2 in both PrepareResponse and PrepareDetailedResponse.
 */
package uniffi.yttrium

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterTypePrepareResponseError: FfiConverterRustBuffer<PrepareResponseError> {
    override fun read(buf: ByteBuffer): PrepareResponseError {
        return PrepareResponseError(
            FfiConverterTypeBridgingError.read(buf),
            FfiConverterString.read(buf),
            )
    }

    override fun allocationSize(value: PrepareResponseError): ULong {
        return (
                FfiConverterTypeBridgingError.allocationSize(value.`error`) +
                FfiConverterString.allocationSize(value.`reason`)
        )
    }

    override fun write(value: PrepareResponseError, buf: ByteBuffer) {
            FfiConverterTypeBridgingError.write(value.`error`, buf)
            FfiConverterString.write(value.`reason`, buf)
    }
}
