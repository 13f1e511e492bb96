package uniffi.uniffi_yttrium

import com.sun.jna.Pointer

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.yttrium.AssetFfi
import uniffi.yttrium.Call
import uniffi.yttrium.Currency
import uniffi.yttrium.ExecuteDetails
import uniffi.yttrium.FfiConverterTypeCall
import uniffi.yttrium.FfiConverterTypeCurrency
import uniffi.yttrium.FfiConverterTypeExecuteDetails
import uniffi.yttrium.FfiConverterTypeGetAssetsParams
import uniffi.yttrium.FfiConverterTypePrepareDetailedResponse
import uniffi.yttrium.FfiConverterTypePrepareResponse
import uniffi.yttrium.FfiConverterTypePrepareResponseAvailable
import uniffi.yttrium.FfiConverterTypePulseMetadata
import uniffi.yttrium.FfiConverterTypeStatusResponse
import uniffi.yttrium.FfiConverterTypeStatusResponseCompleted
import uniffi.yttrium.FfiConverterTypeUiFields
import uniffi.yttrium.GetAssetsParams
import uniffi.yttrium.PrepareDetailedResponse
import uniffi.yttrium.PrepareResponse
import uniffi.yttrium.PrepareResponseAvailable
import uniffi.yttrium.PulseMetadata
import uniffi.yttrium.RouteSig
import uniffi.yttrium.StatusResponse
import uniffi.yttrium.StatusResponseCompleted
import uniffi.yttrium.UiFields

/** The Chain Abstraction Client for preparing, executing, and managing cross-chain chainAbstraction */
public interface ChainAbstractionClientInterface {
    
    /**
     * Get the token balance for an ERC20 token
     *
     * # Arguments
     *
     * * `chain_id` - The identifier for the chain
     * * `token` - The identifier for the ERC20 token
     * * `owner` - The owner address to check balance for
     */
    suspend fun erc20TokenBalance(chainId: kotlin.String, token: kotlin.String, owner: kotlin.String): kotlin.String
    
    /**
     * Estimate EIP-1559 transaction fees for a given chain
     */
    suspend fun estimateFees(chainId: kotlin.String): Eip1559Estimation
    
    /**
     * Execute a complex chainAbstraction based on the prepared UI fields
     */
    suspend fun execute(uiFields: UiFields, routeTxnSigs: List<RouteSig>, initialTxnSig: kotlin.String): ExecuteDetails
    
    /**
     * Get the UI fields for a prepared route
     */
    suspend fun getUiFields(routeResponse: PrepareResponseAvailable, localCurrency: Currency): UiFields
    
    /**
     * Get the Wallet assets balances
     *
     */
    suspend fun getWalletAssets(params: GetAssetsParams): Map<kotlin.String, List<AssetFfi>>
    
    /**
     * Prepare a chainAbstraction to execute a transaction on a particular chain
     */
    suspend fun prepare(chainId: kotlin.String, from: kotlin.String, call: Call, useLifi: kotlin.Boolean): PrepareResponse
    
    /**
     * Prepare a chainAbstraction to execute a transaction on a particular chain with detailed response
     */
    suspend fun prepareDetailed(chainId: kotlin.String, from: kotlin.String, call: Call, accounts: List<kotlin.String>, localCurrency: Currency, useLifi: kotlin.Boolean): PrepareDetailedResponse
    
    /**
     * Prepare a transaction call for an ERC20 token transfer
     */
    fun prepareErc20TransferCall(erc20Address: kotlin.String, to: kotlin.String, amount: kotlin.String): Call
    
    /**
     * Get the status of a chainAbstraction
     */
    suspend fun status(orchestrationId: kotlin.String): StatusResponse
    
    /**
     * Wait for a chainAbstraction to complete with a timeout
     */
    suspend fun waitForSuccessWithTimeout(orchestrationId: kotlin.String, checkIn: kotlin.ULong, timeout: kotlin.ULong): StatusResponseCompleted
    
    
    /**
     * An empty companion lets callers declare extension functions on
     * ChainAbstractionClientInterface.Companion.
     */
    companion object
}

/** The Chain Abstraction Client for preparing, executing, and managing cross-chain chainAbstraction */
open class ChainAbstractionClient: Disposable, AutoCloseable, ChainAbstractionClientInterface
{

    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The cleaner frees the Rust object once this instance becomes unreachable, for callers
        // that never call destroy or close. The action holds only the pointer, so it does not keep
        // this instance reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // The pointer is null at this point, so the registered action does nothing when it runs.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }
    // This delegates to the pointer constructor. If the Rust constructor reports an error,
    // uniffiRustCall throws before any instance is built or registered with the cleaner.
    constructor(`projectId`: kotlin.String, `pulseMetadata`: PulseMetadata) :
        this(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_uniffi_yttrium_fn_constructor_chainabstractionclient_new(
        FfiConverterString.lower(`projectId`),
        FfiConverterTypePulseMetadata.lower(`pulseMetadata`),
        _status)
    })
    

    // This is null only for instances made with the NoPointer constructor.
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    // This flag makes sure destroy removes the initial count at most once. Without it, a second
    // destroy during a running call could free the handle early.
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // The count starts at 1 for the object's own reference. Each call adds 1 while it runs, and
    // destroy removes the initial 1. The Rust object is freed when the count reaches 0, whether
    // destroy or the last call gets there last. For example, a call in flight makes it 2, destroy
    // drops it to 1, and the call ending drops it to 0 and frees.
    private val callCounter: AtomicLong = AtomicLong(1L)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // clean() runs the registered action at most once, so a cleaner run after this
                // does not free the handle a second time.
                cleanable.clean()
            }
        }
    }

    // destroy already guards itself with compare-and-set, so this lock only serialises close calls
    // with each other.
    @Synchronized
    override fun close() {
        // This lets `use` blocks free the handle. Repeated close calls are harmless because
        // destroy acts only once.
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero is final: the handle has been freed or is being freed, and no call may raise
            // the count back up.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // This stops the count at Long.MAX_VALUE so it never wraps to a negative value that
            // the zero check would miss.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // Each call hands Rust a fresh clone of the handle rather than the stored pointer, so
            // the callee gets a handle of its own while this object keeps its own.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reaching 0 here means destroy ran while this call was in flight, so the last
                // call to finish does the free.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * With a null pointer, as from the NoPointer constructor, this does nothing.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.uniffi_uniffi_yttrium_fn_free_chainabstractionclient(ptr, status)
                }
            }
        }
    }

    // For an instance built with NoPointer, the null assertion throws NullPointerException, so any
    // method call on such an instance fails.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_uniffi_yttrium_fn_clone_chainabstractionclient(pointer!!, status)
        }
    }

    
    // The result buffer goes straight to FfiConverterString, which lives in this package, so no
    // buffer copy is needed.
    @Throws(FfiException::class) override suspend fun erc20TokenBalance(`chainId`: kotlin.String, `token`: kotlin.String, `owner`: kotlin.String): kotlin.String {
        // callWithPointer holds the count only while the future is created. Awaiting the future
        // happens after the count is released, so destroy during the await does not fail this
        // call.
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_erc20_token_balance(
                    thisPtr,
                    FfiConverterString.lower(`chainId`),
                    FfiConverterString.lower(`token`),
                    FfiConverterString.lower(`owner`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
    
    // The lifter for Eip1559Estimation is not imported from uniffi.yttrium, so the buffer is used
    // as returned.
    @Throws(FfiException::class) override suspend fun estimateFees(`chainId`: kotlin.String): Eip1559Estimation {
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_estimate_fees(
                    thisPtr,
                    FfiConverterString.lower(`chainId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeEip1559Estimation.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
    
    // Unlike erc20TokenBalance, this result is lifted by a converter from uniffi.yttrium, hence
    // the buffer copy in the complete step.
    @Throws(FfiException::class) override suspend fun execute(`uiFields`: UiFields, `routeTxnSigs`: List<RouteSig>, `initialTxnSig`: kotlin.String): ExecuteDetails {
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_execute(
                    thisPtr,
                    FfiConverterTypeUiFields.lower(`uiFields`),
                    FfiConverterSequenceTypeRouteSig.lower(`routeTxnSigs`),
                    FfiConverterString.lower(`initialTxnSig`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            // the result is copied into the uniffi.yttrium buffer type that its converter expects
            { future, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
            { future -> UniffiLib.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeExecuteDetails.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
    
    @Throws(FfiException::class) override suspend fun getUiFields(`routeResponse`: PrepareResponseAvailable, `localCurrency`: Currency): UiFields {
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_get_ui_fields(
                    thisPtr,
                    FfiConverterTypePrepareResponseAvailable.lower(`routeResponse`),
                    FfiConverterTypeCurrency.lower(`localCurrency`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            // the result is copied into the uniffi.yttrium buffer type that its converter expects
            { future, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
            { future -> UniffiLib.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeUiFields.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
    
    // The lifter here is from this package, so the completed buffer is passed to it unchanged.
    @Throws(FfiException::class) override suspend fun getWalletAssets(`params`: GetAssetsParams): Map<kotlin.String, List<AssetFfi>> {
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_get_wallet_assets(
                    thisPtr,
                    FfiConverterTypeGetAssetsParams.lower(`params`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterMapTypeFFIU64SequenceTypeAsset.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
    
    @Throws(FfiException::class) override suspend fun prepare(`chainId`: kotlin.String, `from`: kotlin.String, `call`: Call, `useLifi`: kotlin.Boolean): PrepareResponse {
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare(
                    thisPtr,
                    FfiConverterString.lower(`chainId`),
                    FfiConverterString.lower(`from`),
                    FfiConverterTypeCall.lower(`call`),
                    FfiConverterBoolean.lower(`useLifi`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            // the result is copied into the uniffi.yttrium buffer type that its converter expects
            { future, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
            { future -> UniffiLib.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypePrepareResponse.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
    
    @Throws(FfiException::class) override suspend fun prepareDetailed(`chainId`: kotlin.String, `from`: kotlin.String, `call`: Call, `accounts`: List<kotlin.String>, `localCurrency`: Currency, `useLifi`: kotlin.Boolean): PrepareDetailedResponse {
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare_detailed(
                    thisPtr,
                    FfiConverterString.lower(`chainId`),
                    FfiConverterString.lower(`from`),
                    FfiConverterTypeCall.lower(`call`),
                    FfiConverterSequenceString.lower(`accounts`),
                    FfiConverterTypeCurrency.lower(`localCurrency`),
                    FfiConverterBoolean.lower(`useLifi`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            // the result is copied into the uniffi.yttrium buffer type that its converter expects
            { future, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
            { future -> UniffiLib.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypePrepareDetailedResponse.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
    
    // This is the only synchronous method. It uses uniffiRustCall with a status out-parameter
    // instead of a future, and `it` is the cloned handle from callWithPointer.
    override fun prepareErc20TransferCall(`erc20Address`: kotlin.String, `to`: kotlin.String, `amount`: kotlin.String): Call {
            return FfiConverterTypeCall.lift(
    callWithPointer {
    // An error status makes uniffiRustCall throw before lift runs, and the count is still released
    // by callWithPointer's finally block.
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare_erc20_transfer_call(
        it,
        FfiConverterString.lower(`erc20Address`),
        FfiConverterString.lower(`to`),
        FfiConverterString.lower(`amount`),
        _status)
}
}
    )
    }
    
    @Throws(FfiException::class) override suspend fun status(`orchestrationId`: kotlin.String): StatusResponse {
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_status(
                    thisPtr,
                    FfiConverterString.lower(`orchestrationId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            // the result is copied into the uniffi.yttrium buffer type that its converter expects
            { future, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
            { future -> UniffiLib.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeStatusResponse.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
    
    @Throws(FfiException::class) override suspend fun waitForSuccessWithTimeout(`orchestrationId`: kotlin.String, `checkIn`: kotlin.ULong, `timeout`: kotlin.ULong): StatusResponseCompleted {
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_wait_for_success_with_timeout(
                    thisPtr,
                    FfiConverterString.lower(`orchestrationId`),
                    FfiConverterULong.lower(`checkIn`),
                    FfiConverterULong.lower(`timeout`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            // the result is copied into the uniffi.yttrium buffer type that its converter expects
            { future, continuation -> UniffiLib.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
            { future -> UniffiLib.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeStatusResponseCompleted.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
    
    
    companion object {
        /**
         * This takes an explicit blockchain API URL. Like the primary constructor, it throws if
         * the Rust side reports an error.
         */
        fun `newWithBlockchainApiUrl`(`projectId`: kotlin.String, `pulseMetadata`: PulseMetadata, `blockchainApiUrl`: kotlin.String): ChainAbstractionClient {
            return FfiConverterTypeChainAbstractionClient.lift(uniffiRustCall() { _status ->
    UniffiLib.uniffi_uniffi_yttrium_fn_constructor_chainabstractionclient_new_with_blockchain_api_url(
        FfiConverterString.lower(`projectId`),
        FfiConverterTypePulseMetadata.lower(`pulseMetadata`),
        FfiConverterString.lower(`blockchainApiUrl`),
        _status)
})
        }
        
    }
    
}
