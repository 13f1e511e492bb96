package uniffi.yttrium

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Erc6492Client :
    Disposable,
    AutoCloseable,
    Erc6492ClientInterface {
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference. destroy() drops that reference, and each call
     * adds one while it runs. The native object is freed only when the count reaches 0, so a call
     * still in flight keeps it alive.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable =
            UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object.
     *
     * **WARNING: Any object instantiated with this constructor cannot be passed to an actual Rust-backed object.**
     * Since there isn't a backing [Pointer] the FFI lower functions will crash.
     * @param noPointer Placeholder value so we can have a constructor separate from the default empty one that may be
     * implemented for subclasses.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With no pointer, the clean action registered below has nothing to free. Any call needing
        // a pointer fails at the non-null assertion in uniffiClonePointer.
        this.pointer = null
        this.cleanable =
            UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    constructor(rpcUrl: kotlin.String) :
        this(
            kotlin.run {
                val status = UniffiRustCallStatus()
                val newPointer =
                    UniffiLib.INSTANCE.uniffi_yttrium_fn_constructor_erc6492client_new(
                        FfiConverterString.lower(rpcUrl),
                        status,
                    )
                // Throws if Rust reported a failure, so a bad handle never reaches the primary
                // constructor.
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                newPointer
            },
        )

    /**
     * Same as [destroy].
     */
    @Synchronized
    override fun close() {
        // Both close() and destroy() can be called repeatedly. Only the first call has an effect.
        this.destroy()
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation
            // time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    internal inline fun <R : Any> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Retry until the increment lands on an unchanged count. A count of 0 means the object was
        // destroyed. At Long.MAX_VALUE, adding 1 would wrap the counter.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a fresh clone of the handle from Rust, not the stored pointer itself.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * This holds only the pointer, not the client, so the client can still become unreachable and
     * trigger the cleaner.
     */
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_yttrium_fn_free_erc6492client(ptr, status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        val status = UniffiRustCallStatus()
        // Throws for objects built with NoPointer.
        val clonedPointer = UniffiLib.INSTANCE.uniffi_yttrium_fn_clone_erc6492client(pointer!!, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedPointer
    }

    /**
     * Rust returns a future handle that is polled, completed and freed through the i8 entry
     * points. The result byte is then lifted to a Boolean.
     */
    @Throws(Erc6492Exception::class)
    override suspend fun verifySignature(
        signature: kotlin.String,
        address: kotlin.String,
        messageHash: kotlin.String,
    ): kotlin.Boolean =
        uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_yttrium_fn_method_erc6492client_verify_signature(
                    it,
                    FfiConverterString.lower(signature),
                    FfiConverterString.lower(address),
                    FfiConverterString.lower(messageHash),
                )
            },
            { future, callback, continuation ->
                UniffiLib.INSTANCE.ffi_yttrium_rust_future_poll_i8(future, callback, continuation)
            },
            { future, continuation -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            Erc6492Exception.ErrorHandler,
        )

    companion object
}
