/*
 * Serializes an Endpoint to and from a byte buffer as two strings in fixed order, base URL then
 * API key, with allocationSize summing both string sizes.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeEndpoint: FfiConverterRustBuffer<Endpoint> {
    override fun read(buf: ByteBuffer): Endpoint {
        // Arguments are read positionally, so the first string becomes the base URL and the second
        // the API key, matching write's order.
        return Endpoint(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Endpoint): ULong {
        return FfiConverterString.allocationSize(value.baseUrl) +
            FfiConverterString.allocationSize(value.apiKey)
    }

    override fun write(value: Endpoint, buf: ByteBuffer) {
        FfiConverterString.write(value.baseUrl, buf)
        FfiConverterString.write(value.apiKey, buf)
    }
}
