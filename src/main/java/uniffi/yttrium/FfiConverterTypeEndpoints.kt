/*
 * Serializes Endpoints as three consecutive Endpoint records (rpc, bundler, paymaster), delegating
 * each to FfiConverterTypeEndpoint, so the buffer holds six strings in a row.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeEndpoints: FfiConverterRustBuffer<Endpoints> {
    override fun read(buf: ByteBuffer): Endpoints {
        // Kotlin evaluates these arguments left to right, so reads consume rpc, bundler and
        // paymaster in exactly the order write emits them.
        return Endpoints(
            FfiConverterTypeEndpoint.read(buf),
            FfiConverterTypeEndpoint.read(buf),
            FfiConverterTypeEndpoint.read(buf),
        )
    }

    override fun allocationSize(value: Endpoints): ULong {
        return FfiConverterTypeEndpoint.allocationSize(value.rpc) +
            FfiConverterTypeEndpoint.allocationSize(value.bundler) +
            FfiConverterTypeEndpoint.allocationSize(value.paymaster)
    }

    override fun write(value: Endpoints, buf: ByteBuffer) {
        FfiConverterTypeEndpoint.write(value.rpc, buf)
        FfiConverterTypeEndpoint.write(value.bundler, buf)
        FfiConverterTypeEndpoint.write(value.paymaster, buf)
    }
}
