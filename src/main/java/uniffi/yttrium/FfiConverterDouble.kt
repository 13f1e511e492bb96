/*
 * Passes doubles across the FFI unchanged and reads or writes them as eight bytes in a buffer.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterDouble : FfiConverter<Double, Double> {
    override fun lift(value: Double): Double = value

    override fun read(buf: ByteBuffer): Double = buf.getDouble()

    override fun lower(value: Double): Double = value

    /**
     * Matches the eight bytes putDouble writes.
     */
    override fun allocationSize(value: Double) = 8UL

    override fun write(
        value: Double,
        buf: ByteBuffer,
    ) {
        buf.putDouble(value)
    }
}
