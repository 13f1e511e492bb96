package uniffi.yttrium

// The custom types travel as strings: a hex address, hex bytes, a decimal or hex number, a URL, a
// hex signature.
typealias Address = String
typealias Bytes = String
typealias U64 = String
typealias U256 = String
typealias Url = String
typealias PrimitiveSignature = String
typealias SolanaSignature = String

object FfiConverterTypeAddress : FfiConverter<Address, RustBuffer.ByValue> by FfiConverterString

object FfiConverterTypeBytes : FfiConverter<Bytes, RustBuffer.ByValue> by FfiConverterString

object FfiConverterTypeU256 : FfiConverter<U256, RustBuffer.ByValue> by FfiConverterString

object FfiConverterTypeUrl : FfiConverter<Url, RustBuffer.ByValue> by FfiConverterString
