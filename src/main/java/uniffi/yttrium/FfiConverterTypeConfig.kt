/*
 * Wraps Config's single endpoints field and hands read, size and write to the Endpoints converter.
 * A Config therefore encodes to exactly the bytes of its endpoints.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeConfig: FfiConverterRustBuffer<Config> {
    override fun read(buf: ByteBuffer): Config {
        return Config(
            FfiConverterTypeEndpoints.read(buf),
        )
    }

    override fun allocationSize(value: Config): ULong {
        return (
            FfiConverterTypeEndpoints.allocationSize(value.endpoints)
        )
    }

    override fun write(value: Config, buf: ByteBuffer) {
        FfiConverterTypeEndpoints.write(value.endpoints, buf)
    }
}
