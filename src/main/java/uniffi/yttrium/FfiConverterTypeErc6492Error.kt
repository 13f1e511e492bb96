/*
 * Maps Erc6492Exception to and from a buffer as a 4-byte variant tag followed by that variant's
 * fields. RpcException is tag 1 and carries one string.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeErc6492Error : FfiConverterRustBuffer<Erc6492Exception> {
    override fun read(buf: ByteBuffer): Erc6492Exception {
        
            // Only tag 1 is known, and any other tag throws a RuntimeException instead of reading
            // further.
            return when (buf.getInt()) {
            1 -> Erc6492Exception.RpcException(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
            
    }

    override fun allocationSize(value: Erc6492Exception): ULong {
        // 4 bytes for the tag plus the string's encoded size.
        return when(value) {
            
            is Erc6492Exception.RpcException -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
            }
            
        }
    }

    override fun write(value: Erc6492Exception, buf: ByteBuffer) {
        when(value) {
            
            is Erc6492Exception.RpcException -> {
                // This tag must stay equal to read's case 1, or a written error would no longer
                // decode back to RpcException.
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            
        }
    }

}
