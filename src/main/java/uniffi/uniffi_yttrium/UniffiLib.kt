/*
 * Binds the native functions of the uniffi_yttrium namespace through JNA direct mapping. Each
 * external function below is resolved in the library uniffi_yttrium when this object is first
 * initialised. Synchronous calls take a UniffiRustCallStatus that the caller checks after the call
 * returns. Async methods instead return a Long future handle, which is driven by the rust_future
 * poll, complete and free functions at the end. Parameters typed uniffi.yttrium.RustBuffer carry
 * that package's records, while this namespace's own RustBuffer carries strings and the output of
 * its own converters.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Native
import com.sun.jna.Pointer
import uniffi.yttrium.UniffiRustFutureContinuationCallback

/**
 * The native functions of the uniffi_yttrium namespace, bound directly from the library
 * uniffi_yttrium. Records and enums of uniffi.yttrium are passed in that package's buffer type.
 */
object UniffiLib {
    init {
        // Binds each external function of this class to the symbol of the same name in
        // uniffi_yttrium, so the library is loaded on the first access to UniffiLib.
        Native.register(UniffiLib::class.java, "uniffi_yttrium")
    }

    /**
     * Creates its own java.lang.ref.Cleaner, and so its own cleaner thread, apart from the one in
     * uniffi.yttrium's UniffiLib.
     */
    val CLEANER = UniffiCleaner()

    /**
     * RustBuffer.alloc wraps this in uniffiRustCall, so an error status becomes an
     * InternalException rather than returning a bad buffer.
     */
    @JvmStatic external fun ffi_uniffi_yttrium_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    /**
     * Buffers returned by native calls come back here through RustBuffer.free once their contents
     * have been lifted.
     */
    @JvmStatic external fun ffi_uniffi_yttrium_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)

    /**
     * projectId is a string lowered by this namespace's FfiConverterString, while pulseMetadata is
     * a record lowered into uniffi.yttrium's buffer type.
     */
    @JvmStatic external fun uniffi_uniffi_yttrium_fn_constructor_chainabstractionclient_new(
        projectId: RustBuffer.ByValue,
        pulseMetadata: uniffi.yttrium.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer

    /**
     * Takes the same arguments as new, plus one more string in this namespace's buffer.
     */
    @JvmStatic external fun uniffi_uniffi_yttrium_fn_constructor_chainabstractionclient_new_with_blockchain_api_url(
        projectId: RustBuffer.ByValue,
        pulseMetadata: uniffi.yttrium.RustBuffer.ByValue,
        blockchainApiUrl: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer

    /**
     * Returns another pointer to the same native client, and it pairs with the free function
     * below.
     */
    @JvmStatic external fun uniffi_uniffi_yttrium_fn_clone_chainabstractionclient(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer

    @JvmStatic external fun uniffi_uniffi_yttrium_fn_free_chainabstractionclient(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus)

    /**
     * Async methods take no status and return a future handle, which is awaited with
     * uniffiRustCallAsync and the rust_buffer poll, complete and free functions.
     */
    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_erc20_token_balance(
        ptr: Pointer,
        chainId: RustBuffer.ByValue,
        token: RustBuffer.ByValue,
        owner: RustBuffer.ByValue,
    ): Long

    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_estimate_fees(ptr: Pointer, chainId: RustBuffer.ByValue): Long

    /**
     * uiFields crosses in uniffi.yttrium's buffer, while routeTxnSigs and initialTxnSig cross in
     * this namespace's buffer.
     */
    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_execute(
        ptr: Pointer,
        uiFields: uniffi.yttrium.RustBuffer.ByValue,
        routeTxnSigs: RustBuffer.ByValue,
        initialTxnSig: RustBuffer.ByValue,
    ): Long

    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_get_ui_fields(
        ptr: Pointer,
        routeResponse: uniffi.yttrium.RustBuffer.ByValue,
        localCurrency: uniffi.yttrium.RustBuffer.ByValue,
    ): Long

    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_get_wallet_assets(ptr: Pointer, params: uniffi.yttrium.RustBuffer.ByValue): Long

    /**
     * useLifi crosses as a single Byte.
     */
    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare(
        ptr: Pointer,
        chainId: RustBuffer.ByValue,
        from: RustBuffer.ByValue,
        call: uniffi.yttrium.RustBuffer.ByValue,
        useLifi: Byte,
    ): Long

    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare_detailed(
        ptr: Pointer,
        chainId: RustBuffer.ByValue,
        from: RustBuffer.ByValue,
        call: uniffi.yttrium.RustBuffer.ByValue,
        accounts: RustBuffer.ByValue,
        localCurrency: uniffi.yttrium.RustBuffer.ByValue,
        useLifi: Byte,
    ): Long

    /**
     * Unlike the other methods, this one is synchronous: it takes a status and returns its record
     * directly, in uniffi.yttrium's buffer.
     */
    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare_erc20_transfer_call(
        ptr: Pointer,
        erc20Address: RustBuffer.ByValue,
        to: RustBuffer.ByValue,
        amount: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): uniffi.yttrium.RustBuffer.ByValue

    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_status(ptr: Pointer, orchestrationId: RustBuffer.ByValue): Long

    @JvmStatic external fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_wait_for_success_with_timeout(
        ptr: Pointer,
        orchestrationId: RustBuffer.ByValue,
        checkIn: Long,
        timeout: Long,
    ): Long

    /**
     * Use these three functions on one handle in this order: poll until the callback reports
     * ready, complete once to take the result or error, then free, which uniffiRustCallAsync does
     * in a finally.
     */
    @JvmStatic external fun ffi_uniffi_yttrium_rust_future_poll_rust_buffer(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long)

    /**
     * The result comes back in this namespace's buffer, so it is lifted by this namespace's
     * converters.
     */
    @JvmStatic external fun ffi_uniffi_yttrium_rust_future_complete_rust_buffer(handle: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    @JvmStatic external fun ffi_uniffi_yttrium_rust_future_free_rust_buffer(handle: Long)
}
