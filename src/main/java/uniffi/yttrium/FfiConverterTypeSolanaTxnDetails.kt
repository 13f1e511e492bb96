/*
 * Serializes SolanaTxnDetails as a nested SolanaTransaction followed by the transactionHashToSign
 * string. The nested converter writes its three strings first, so read must decode the whole
 * transaction before it reads the hash.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSolanaTxnDetails: FfiConverterRustBuffer<SolanaTxnDetails> {
    override fun read(buf: ByteBuffer): SolanaTxnDetails {
        return SolanaTxnDetails(
            FfiConverterTypeSolanaTransaction.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SolanaTxnDetails): ULong = (
            FfiConverterTypeSolanaTransaction.allocationSize(value.transaction)
            + FfiConverterString.allocationSize(value.transactionHashToSign)
    )

    override fun write(value: SolanaTxnDetails, buf: ByteBuffer) {
                FfiConverterTypeSolanaTransaction.write(value.transaction, buf)
                FfiConverterString.write(value.transactionHashToSign, buf)
    }
}
