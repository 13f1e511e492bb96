/*
 * Binds the yttrium namespace's functions through a JNA interface, loaded lazily on the first use
 * of INSTANCE from the same library that uniffi_yttrium's UniffiLib binds. The Erc6492 client has
 * a constructor, clone, free and an async verify method, and that method's Long handle is driven
 * by the i8 future functions.
 */
package uniffi.yttrium

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

/** The native functions of the yttrium namespace, in the library uniffi_yttrium. */
interface UniffiLib : Library {
    companion object {
        /**
         * Because loading is lazy, a missing library surfaces on the first call rather than when
         * the class loads.
         */
        val INSTANCE: UniffiLib by lazy { Native.load("uniffi_yttrium", UniffiLib::class.java) }
        val CLEANER = UniffiCleaner()
    }

    fun ffi_yttrium_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun ffi_yttrium_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)

    fun uniffi_yttrium_fn_constructor_erc6492client_new(rpcUrl: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_yttrium_fn_clone_erc6492client(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_yttrium_fn_free_erc6492client(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus)
    fun uniffi_yttrium_fn_method_erc6492client_verify_signature(ptr: Pointer, signature: RustBuffer.ByValue, address: RustBuffer.ByValue, messageHash: RustBuffer.ByValue): Long

    fun ffi_yttrium_rust_future_poll_i8(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long)
    fun ffi_yttrium_rust_future_complete_i8(handle: Long, uniffi_out_err: UniffiRustCallStatus): Byte
    fun ffi_yttrium_rust_future_free_i8(handle: Long)
}
