/*
 * Supplies this namespace's own call runtime, routed through UniffiLib of this package: a buffer
 * type, converters that read and write it, call-status checking and future awaiting. Lowering
 * allocates a native buffer sized by allocationSize, writes into it and then fixes len. Lifting
 * reads the buffer back, rejects leftover bytes and frees it. Each synchronous native call gets a
 * fresh UniffiRustCallStatus, which is checked after the call returns. Async calls reuse
 * uniffi.yttrium's polling and then complete through the same status check.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder
import uniffi.yttrium.InternalException
import uniffi.yttrium.UniffiRustFutureContinuationCallback
import uniffi.yttrium.uniffiRustFuturePoll

/**
 * This namespace's own byte buffer, laid out as uniffi.yttrium's: one native library holds both,
 * so either one's buffers may be copied into the other's type.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    /**
     * The field order must match the native struct, as FieldOrder declares; capacity is the
     * allocated size and len is the number of bytes in use.
     */
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    /**
     * Returns a direct view over native memory, not a copy, in big-endian order. A null data
     * pointer, as a default-constructed buffer has, reads as empty.
     */
    fun asByteBuffer(): ByteBuffer = (data?.getByteBuffer(0, len) ?: ByteBuffer.allocate(0)).order(ByteOrder.BIG_ENDIAN)

    companion object {
        // An error status from allocation becomes an InternalException through uniffiRustCall.
        fun alloc(size: ULong): ByValue = uniffiRustCall { status -> UniffiLib.ffi_uniffi_yttrium_rustbuffer_alloc(size.toLong(), status) }

        fun free(buf: ByValue) = uniffiRustCall { status -> UniffiLib.ffi_uniffi_yttrium_rustbuffer_free(buf, status) }
    }
}

/**
 * Has the same contract as uniffi.yttrium.FfiConverter, but works on this namespace's RustBuffer.
 */
interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)

    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        // allocationSize must not undercount write, because the view is exactly that long; for
        // example, a 3-byte UTF-8 string needs 4 + 3 = 7 bytes, and writing past the end throws
        // BufferOverflowException.
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            val bbuf = rbuf.asByteBuffer()
            write(value, bbuf)
            // len becomes the written position, not the allocated size, so an overcounted
            // allocationSize only leaves unused capacity.
            rbuf.len = bbuf.position().toLong()
            return rbuf
        } catch (e: Throwable) {
            // Frees the buffer before rethrowing, so a failed write does not leak it.
            RustBuffer.free(rbuf)
            throw e
        }
    }

    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        try {
            val buf = rbuf.asByteBuffer()
            val item = read(buf)
            // Any unread byte means the reader and the writer disagree on the layout.
            if (buf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            // The buffer is freed whether reading succeeds or throws, so it must not be used after
            // lifting.
            RustBuffer.free(rbuf)
        }
    }
}

/**
 * For types that cross as a whole buffer, lift and lower are simply the buffer round trip above.
 */
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}

/** Carries a value in this namespace's buffer, in the byte form of the uniffi.yttrium converter given. */
open class FfiConverterVia<T>(private val inner: uniffi.yttrium.FfiConverter<T, *>) : FfiConverterRustBuffer<T> {
    /**
     * All three methods delegate to the uniffi.yttrium converter, whose ByteBuffer code does not
     * depend on the buffer type, so only the outer buffer changes namespace.
     */
    override fun read(buf: ByteBuffer): T = inner.read(buf)

    override fun allocationSize(value: T): ULong = inner.allocationSize(value)

    override fun write(value: T, buf: ByteBuffer) = inner.write(value, buf)
}

@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    /**
     * Starts as an empty buffer, so a success status carries no buffer to free.
     */
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}

interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        // The buffer is freed here because nothing reads it.
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

/** Status codes: 0 success, 1 a declared error in error_buf, 2 a panic whose message is in error_buf. */
fun <U, E : kotlin.Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    // A fresh status is created for each call, so one call's error never carries over into the
    // next.
    val status = UniffiRustCallStatus()
    val result = callback(status)
    // The status is read only after the callback returns; on any non-zero code the result is
    // dropped, and for code 1 the handler receives error_buf.
    when (status.code.toInt()) {
        0 -> return result
        1 -> throw errorHandler.lift(status.error_buf)
        // A panic message is lifted as bare UTF-8 bytes, and an empty buffer gets a fixed text
        // instead.
        2 -> throw InternalException(
            if (status.error_buf.len > 0) FfiConverterString.lift(status.error_buf) else "Rust panic",
        )
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}

fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)

/** Awaits a native future, completes it (raising its error through errorHandler), lifts the result and frees it. */
suspend fun <T, F, E : kotlin.Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        // Polling is shared with uniffi.yttrium; only the complete and free functions come from
        // this namespace.
        uniffiRustFuturePoll(rustFuture, pollFunc)
        return liftFunc(uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        // The future is freed even on error or cancellation, after completion has taken its
        // result.
        freeFunc(rustFuture)
    }
}

class UniffiCleaner {
    fun interface Cleanable {
        fun clean()
    }

    private val cleaner = java.lang.ref.Cleaner.create()

    /**
     * java.lang.ref.Cleaner runs the task at most once, whether clean is called first or the value
     * becomes unreachable first.
     */
    fun register(value: Any, cleanUpTask: Runnable): Cleanable = Cleanable(cleaner.register(value, cleanUpTask)::clean)
}

// These two hold no buffer, so this namespace shares uniffi.yttrium's.
typealias Disposable = uniffi.yttrium.Disposable

typealias NoPointer = uniffi.yttrium.NoPointer
