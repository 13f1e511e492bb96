/*
 * These sealed hierarchies hold the variant payloads the yttrium bindings exchange, and callers
 * pick a case with `is` or `when`. Prepare results nest two levels: the outer type splits Success
 * from Error, and Success then splits Available from NotRequired. The detailed form has the same
 * shape, but its Available case carries UiFields instead. Transactions, Route and RouteSig each
 * split into an Eip155 case and a Solana case, each holding a list of that chain's items.
 */
package uniffi.yttrium

// Tagged unions: on the wire an i32 tag (the variant's position + 1), then its fields.

sealed class AddressOrNative {
    /**
     * Going by the tag rule above, AddressVariant is written as tag 1 followed by the address, and
     * Native as tag 2.
     */
    data class AddressVariant(val v1: Address) : AddressOrNative()

    /**
     * Native has no fields, so it goes on the wire as the bare tag.
     */
    object Native : AddressOrNative()
}

sealed class AssetFfi {
    data class Native(val address: AddressOrNative, val balance: String, val metadata: NativeMetadata) : AssetFfi()

    data class Erc20(val address: AddressOrNative, val balance: String, val metadata: Erc20Metadata) : AssetFfi()

    data class Erc721(val address: AddressOrNative, val balance: String, val metadata: Erc721Metadata) : AssetFfi()
}

sealed class Transactions {
    data class Eip155(val v1: List<Transaction>) : Transactions()

    data class Solana(val v1: List<SolanaTransaction>) : Transactions()
}

sealed class Route {
    data class Eip155(val v1: List<TxnDetails>) : Route()

    data class Solana(val v1: List<SolanaTxnDetails>) : Route()
}

sealed class RouteSig {
    data class Eip155(val v1: List<PrimitiveSignature>) : RouteSig()

    data class Solana(val v1: List<SolanaSignature>) : RouteSig()
}

sealed class PrepareResponseSuccess {
    data class Available(val v1: PrepareResponseAvailable) : PrepareResponseSuccess()

    data class NotRequired(val v1: PrepareResponseNotRequired) : PrepareResponseSuccess()
}

sealed class PrepareResponse {
    data class Success(val v1: PrepareResponseSuccess) : PrepareResponse()

    data class Error(val v1: PrepareResponseError) : PrepareResponse()
}

sealed class PrepareDetailedResponseSuccess {
    data class Available(val v1: UiFields) : PrepareDetailedResponseSuccess()

    data class NotRequired(val v1: PrepareResponseNotRequired) : PrepareDetailedResponseSuccess()
}

sealed class PrepareDetailedResponse {
    data class Success(val v1: PrepareDetailedResponseSuccess) : PrepareDetailedResponse()

    data class Error(val v1: PrepareResponseError) : PrepareDetailedResponse()
}

/**
 * With three variants, only tags 1 to 3 read back as a StatusResponse; any other tag is rejected.
 */
sealed class StatusResponse {
    data class Pending(val v1: StatusResponsePendingObject) : StatusResponse()

    data class Completed(val v1: StatusResponseCompleted) : StatusResponse()

    data class Error(val v1: StatusResponseError) : StatusResponse()
}

/**
 * This union holds either a bare signature string or a full SignOutputObject.
 */
sealed class SignOutputEnum {
    data class Signature(val v1: String) : SignOutputEnum()

    data class SignOutput(val v1: SignOutputObject) : SignOutputEnum()
}
