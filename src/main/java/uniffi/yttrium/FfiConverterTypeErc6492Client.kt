/*
 * Passes an Erc6492Client across the native boundary as a raw pointer. lower takes the pointer
 * from uniffiClonePointer, lift wraps a pointer in a new object, and buffer reads and writes store
 * that pointer as an 8-byte long.
 */
package uniffi.yttrium

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeErc6492Client: FfiConverter<Erc6492Client, Pointer> {
    override fun lower(value: Erc6492Client): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): Erc6492Client {
        return Erc6492Client(value)
    }

    override fun read(buf: ByteBuffer): Erc6492Client {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Fixed at 8 to match the single putLong in write and getLong in read.
     */
    override fun allocationSize(value: Erc6492Client) = 8UL

    override fun write(value: Erc6492Client, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
