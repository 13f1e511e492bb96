package uniffi.yttrium

// On the wire each value is its ordinal + 1, as an i32.

enum class AssetType { NATIVE, ERC20, ERC721 }

enum class Currency { USD, EUR, GBP }

enum class BridgingError { NO_ROUTES_AVAILABLE, INSUFFICIENT_FUNDS }
