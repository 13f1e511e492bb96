/*
 * Declares the native side's errors as sealed exception hierarchies, so a when expression over one
 * hierarchy's variants is exhaustive. Each variant keeps its payload fields and builds its message
 * from them. Wrapping variants, such as those of ExecuteErrorReason and WaitForSuccessException,
 * hold another error or record and reuse its message. Erc6492Exception is the only hierarchy with
 * an error handler, which lifts a failed call's error buffer through FfiConverterTypeErc6492Error.
 */
package uniffi.yttrium

// The errors that the native side declares, each variant carrying the fields its converter reads.

sealed class Erc6492Exception(message: String) : kotlin.Exception(message) {
    class RpcException(val v1: String) : Erc6492Exception(v1)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<Erc6492Exception> {
        override fun lift(error_buf: RustBuffer.ByValue): Erc6492Exception = FfiConverterTypeErc6492Error.lift(error_buf)
    }
}

sealed class StatusException(message: String) : kotlin.Exception(message) {
    class Request(val v1: String) : StatusException(v1)

    class RequestFailed(val v1: String) : StatusException(v1)

    class RequestFailedText(val v1: String) : StatusException(v1)

    class DecodingText(val v1: String) : StatusException(v1)

    /**
     * The message joins both fields; for example, v1 "a" and v2 "b" give "a: b".
     */
    class DecodingJson(val v1: String, val v2: String) : StatusException("$v1: $v2")
}

sealed class SendTransactionException(message: String) : kotlin.Exception(message) {
    class Rpc(val v1: String) : SendTransactionException(v1)

    class PendingTransaction(val v1: String) : SendTransactionException(v1)

    class Failed(val txnHash: String) : SendTransactionException(txnHash)
}

sealed class WaitForSuccessException(message: String) : kotlin.Exception(message) {
    /**
     * A null message from the wrapped exception becomes the empty string.
     */
    class Status(val v1: StatusException) : WaitForSuccessException(v1.message ?: "")

    class StatusResponseException(val v1: StatusResponseError) : WaitForSuccessException(v1.error)

    /**
     * The message is the record's data-class toString, such as
     * "StatusResponsePendingObject(createdAt_s=1, checkIn_s=2)".
     */
    class StatusResponsePending(val v1: StatusResponsePendingObject) : WaitForSuccessException(v1.toString())
}

sealed class ExecuteErrorReason(message: String) : kotlin.Exception(message) {
    class Route(val v1: SendTransactionException) : ExecuteErrorReason(v1.message ?: "")

    class Bridge(val v1: WaitForSuccessException) : ExecuteErrorReason(v1.message ?: "")

    class Initial(val v1: SendTransactionException) : ExecuteErrorReason(v1.message ?: "")
}

sealed class ExecuteException(message: String) : kotlin.Exception(message) {
    /**
     * For example, orchestrationId "abc" with a reason whose message is "failed" gives "abc:
     * failed"; a null reason message is printed as "null".
     */
    class WithOrchestrationId(val orchestrationId: String, val reason: ExecuteErrorReason) :
        ExecuteException("$orchestrationId: ${reason.message}")
}

sealed class SolanaDeriveKeypairFromMnemonicException(message: String) : kotlin.Exception(message) {
    class DerivationPath(val v1: String) : SolanaDeriveKeypairFromMnemonicException(v1)

    class Derive(val v1: String) : SolanaDeriveKeypairFromMnemonicException(v1)
}
