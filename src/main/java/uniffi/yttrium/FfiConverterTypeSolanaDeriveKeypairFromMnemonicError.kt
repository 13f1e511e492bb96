/*
 * Converts SolanaDeriveKeypairFromMnemonicException to and from a buffer as a 4-byte variant tag,
 * 1 for DerivationPath and 2 for Derive, followed by that variant's single string. read,
 * allocationSize and write must all use this numbering.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSolanaDeriveKeypairFromMnemonicError: FfiConverterRustBuffer<SolanaDeriveKeypairFromMnemonicException> {
    override fun read(buf: ByteBuffer): SolanaDeriveKeypairFromMnemonicException =
        when (buf.getInt()) {
            1 -> SolanaDeriveKeypairFromMnemonicException.DerivationPath(
                FfiConverterString.read(buf),
            )
            2 -> SolanaDeriveKeypairFromMnemonicException.Derive(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    /**
     * Both variants need the same amount of space: 4 bytes for the Int tag plus the size of the v1
     * string.
     */
    override fun allocationSize(value: SolanaDeriveKeypairFromMnemonicException): ULong = when(value) {
        is SolanaDeriveKeypairFromMnemonicException.DerivationPath -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )

        is SolanaDeriveKeypairFromMnemonicException.Derive -> (
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )

    }

    override fun write(value: SolanaDeriveKeypairFromMnemonicException, buf: ByteBuffer) {
        // The tag is written before the string so that read can choose the variant before it
        // parses the field.
        when(value) {
            is SolanaDeriveKeypairFromMnemonicException.DerivationPath -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SolanaDeriveKeypairFromMnemonicException.Derive -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
