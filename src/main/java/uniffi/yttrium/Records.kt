/*
 * Declares the records that pass to and from the native functions as Kotlin data classes, which
 * gives them value equality, copy and destructuring. Records nest: UiFields holds a
 * PrepareResponseAvailable, a TxnDetails and several Amount values, and PreparedSendTransaction
 * holds a SafeOp and a DoSendTransactionParams, which in turn wraps a UserOperationV07. Amounts,
 * gas values, hashes and addresses are held as strings, while the UByte, ULong and Double fields
 * are numeric. Nullable fields may be absent.
 */
package uniffi.yttrium

data class Amount(val symbol: String, val amount: String, val unit: UByte, val formatted: String, val formattedAlt: String)

data class Call(val to: String, val value: String, val input: String)

data class Endpoint(val baseUrl: String, val apiKey: String)

data class Endpoints(val rpc: Endpoint, val bundler: Endpoint, val paymaster: Endpoint)

data class Config(val endpoints: Endpoints)

/**
 * value is nullable while price is not, and decimals, as a UByte, ranges from 0 to 255.
 */
data class Erc20Metadata(val name: String, val symbol: String, val decimals: UByte, val value: Double?, val price: Double, val iconUrl: String)

/**
 * Has the same fields as Erc20Metadata but is a distinct type, so a NativeMetadata never equals an
 * Erc20Metadata, even when their fields match.
 */
data class NativeMetadata(val name: String, val symbol: String, val decimals: UByte, val value: Double?, val price: Double, val iconUrl: String)

data class Erc721Metadata(val name: String, val symbol: String)

data class ExecuteDetails(val initialTxnReceipt: String, val initialTxnHash: String)

/**
 * nonce is the only numeric field, held as a ULong; chainId and address are strings.
 */
data class FfiAuthorization(val chainId: String, val address: String, val nonce: ULong)

data class Transaction(
    val chainId: String,
    val from: String,
    val to: String,
    val value: String,
    val input: String,
    val gasLimit: String,
    val nonce: String,
)

/**
 * Holds Transaction's seven fields plus the two EIP-1559 fee fields, all of them strings.
 */
data class FeeEstimatedTransaction(
    val chainId: String,
    val from: String,
    val to: String,
    val value: String,
    val input: String,
    val gasLimit: String,
    val nonce: String,
    val maxFeePerGas: String,
    val maxPriorityFeePerGas: String,
)

data class TransactionFee(val fee: Amount, val localFee: Amount)

data class TxnDetails(val transaction: FeeEstimatedTransaction, val transactionHashToSign: String, val fee: TransactionFee)

data class SolanaTransaction(val chainId: String, val from: String, val transaction: String)

data class SolanaTxnDetails(val transaction: SolanaTransaction, val transactionHashToSign: String)

data class FundingMetadata(
    val chainId: String,
    val tokenContract: String,
    val symbol: String,
    val amount: String,
    val bridgingFee: String,
    val decimals: UByte,
)

data class InitialTransactionMetadata(val transferTo: String, val amount: String, val tokenContract: String, val symbol: String, val decimals: UByte)

data class Metadata(val fundingFrom: List<FundingMetadata>, val initialTransaction: InitialTransactionMetadata, val checkIn: ULong)

data class PrepareResponseAvailable(
    val orchestrationId: String,
    val initialTransaction: Transaction,
    val transactions: List<Transactions>,
    val metadata: Metadata,
)

data class PrepareResponseNotRequired(val initialTransaction: Transaction, val transactions: List<Transaction>)

/**
 * error is one of the BridgingError values, NO_ROUTES_AVAILABLE or INSUFFICIENT_FUNDS, and reason
 * carries accompanying text.
 */
data class PrepareResponseError(val error: BridgingError, val reason: String)

data class UiFields(
    val routeResponse: PrepareResponseAvailable,
    val route: List<Route>,
    val localRouteTotal: Amount,
    val bridge: List<TransactionFee>,
    val localBridgeTotal: Amount,
    val initial: TxnDetails,
    val localTotal: Amount,
)

/**
 * Each filter is nullable, so null and an empty list or map are distinct values; chainFilter holds
 * chain ids as U64 strings.
 */
data class GetAssetsFilters(val assetFilter: Map<String, List<AddressOrNative>>?, val assetTypeFilter: List<AssetType>?, val chainFilter: List<U64>?)

data class GetAssetsParams(val account: String, val filters: GetAssetsFilters)

data class OwnerSignature(val owner: String, val signature: String)

/**
 * url and bundleId may be null, while sdkVersion and sdkPlatform are required.
 */
data class PulseMetadata(val url: Url?, val bundleId: String?, val sdkVersion: String, val sdkPlatform: String)

data class StatusResponseCompleted(val createdAt_s: ULong)

/**
 * WaitForSuccessException.StatusResponseException takes its message from the error field.
 */
data class StatusResponseError(val createdAt_s: ULong, val error: String)

/**
 * WaitForSuccessException.StatusResponsePending wraps this record and uses its toString as its
 * message.
 */
data class StatusResponsePendingObject(val createdAt_s: ULong, val checkIn_s: ULong)

/**
 * All thirteen fields are strings, including the gas and fee values.
 */
data class SafeOp(
    val safe: String,
    val nonce: String,
    val initCode: String,
    val callData: String,
    val verificationGasLimit: String,
    val callGasLimit: String,
    val preVerificationGas: String,
    val maxPriorityFeePerGas: String,
    val maxFeePerGas: String,
    val paymasterAndData: String,
    val validAfter: String,
    val validUntil: String,
    val entryPoint: String,
)

/**
 * The six nullable fields use the Address, Bytes and U256 aliases, which are all String, so the
 * aliases add no type check beyond String.
 */
data class UserOperationV07(
    val sender: String,
    val nonce: String,
    val factory: Address?,
    val factoryData: Bytes?,
    val callData: String,
    val callGasLimit: String,
    val verificationGasLimit: String,
    val preVerificationGas: String,
    val maxFeePerGas: String,
    val maxPriorityFeePerGas: String,
    val paymaster: Address?,
    val paymasterVerificationGasLimit: U256?,
    val paymasterPostOpGasLimit: U256?,
    val paymasterData: Bytes?,
    val signature: String,
)

/**
 * validAfter and validUntil sit beside the user operation here, while SafeOp carries its own
 * fields with those names.
 */
data class DoSendTransactionParams(val userOp: UserOperationV07, val validAfter: String, val validUntil: String)

data class PreparedSendTransaction(val safeOp: SafeOp, val domain: String, val hash: String, val doSendTransactionParams: DoSendTransactionParams)

data class SignOutputToSign(val hash: String, val safeOp: SafeOp, val domain: String)

data class SignStep3Params(val signature: String, val doSendTransactionParams: DoSendTransactionParams)

data class SignOutputObject(val toSign: SignOutputToSign, val signStep3Params: SignStep3Params)
