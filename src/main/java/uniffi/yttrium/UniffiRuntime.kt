package uniffi.yttrium

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A byte buffer owned by the native side: capacity, length and data, passed by value across the
 * FFI. Multi-byte values inside it are big-endian.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    fun asByteBuffer(): ByteBuffer = (data?.getByteBuffer(0, len) ?: ByteBuffer.allocate(0)).order(ByteOrder.BIG_ENDIAN)

    companion object {
        fun alloc(size: ULong): ByValue = uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_yttrium_rustbuffer_alloc(size.toLong(), status)
        }

        fun create(capacity: ULong, len: ULong, data: Pointer?): ByValue = ByValue().also {
            it.capacity = capacity.toLong()
            it.len = len.toLong()
            it.data = data
        }

        fun free(buf: ByValue) = uniffiRustCall { status -> UniffiLib.INSTANCE.ffi_yttrium_rustbuffer_free(buf, status) }
    }
}

/**
 * Converts between a Kotlin type and the type that crosses the FFI. Values inside a RustBuffer go
 * through read and write, and allocationSize is exactly the number of bytes write produces.
 */
interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)

    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            val bbuf = rbuf.asByteBuffer()
            write(value, bbuf)
            rbuf.len = bbuf.position().toLong()
            return rbuf
        } catch (e: Throwable) {
            RustBuffer.free(rbuf)
            throw e
        }
    }

    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        try {
            val buf = rbuf.asByteBuffer()
            val item = read(buf)
            if (buf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}

/** A list: an i32 count, then each item. */
open class FfiConverterSequence<T>(private val item: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { item.read(buf) }

    override fun allocationSize(value: List<T>): ULong = 4UL + value.map { item.allocationSize(it) }.sum()

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { item.write(it, buf) }
    }
}

@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}

/** A failure that the native side did not declare: a panic, or a status it never sends. */
class InternalException(message: String) : kotlin.Exception(message)

interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/** For calls that declare no error: an error status there is itself unexpected. */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

/** Status codes: 0 success, 1 a declared error in error_buf, 2 a panic whose message is in error_buf. */
fun <E : kotlin.Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    when (status.code.toInt()) {
        0 -> return
        1 -> throw errorHandler.lift(status.error_buf)
        2 -> throw InternalException(
            if (status.error_buf.len > 0) FfiConverterString.lift(status.error_buf) else "Rust panic",
        )
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}

fun <U, E : kotlin.Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    val result = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return result
}

fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)

/** Called by the native side with the handle that poll was given, and 0 once the future is ready. */
interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}

private val uniffiContinuations = ConcurrentHashMap<Long, CancellableContinuation<Byte>>()
private val uniffiContinuationHandles = AtomicLong(0)

private object UniffiContinuationCallback : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        uniffiContinuations.remove(data)?.resume(pollResult)
    }
}

/** Polls a native future until it reports ready, suspending between polls. */
suspend fun uniffiRustFuturePoll(rustFuture: Long, pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit) {
    do {
        val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
            val handle = uniffiContinuationHandles.incrementAndGet()
            uniffiContinuations[handle] = continuation
            continuation.invokeOnCancellation { uniffiContinuations.remove(handle) }
            pollFunc(rustFuture, UniffiContinuationCallback, handle)
        }
    } while (pollResult != 0.toByte())
}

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
        uniffiRustFuturePoll(rustFuture, pollFunc)
        return liftFunc(uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        freeFunc(rustFuture)
    }
}

/** Runs a clean-up action once its object is unreachable, or earlier through Cleanable.clean. */
class UniffiCleaner {
    fun interface Cleanable {
        fun clean()
    }

    private val cleaner = java.lang.ref.Cleaner.create()

    fun register(value: Any, cleanUpTask: Runnable): Cleanable = Cleanable(cleaner.register(value, cleanUpTask)::clean)
}

interface Disposable {
    fun destroy()
}

/** Placeholder for the constructor that makes an object with no native side. */
object NoPointer
