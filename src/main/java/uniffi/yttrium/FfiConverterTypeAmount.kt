/*
 * Serializes an Amount as five fields in a fixed order: symbol, amount, unit, formatted and
 * formattedAlt. read takes the fields purely by position, so read, write and allocationSize must
 * all list them in that order. Reordering one list without the others would misread every field
 * after the change.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeAmount: FfiConverterRustBuffer<Amount> {
    override fun read(buf: ByteBuffer): Amount {
        return Amount(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Amount): ULong {
        return (
            FfiConverterString.allocationSize(value.symbol)
            + FfiConverterString.allocationSize(value.amount)
            + FfiConverterUByte.allocationSize(value.unit)
            + FfiConverterString.allocationSize(value.formatted)
            + FfiConverterString.allocationSize(value.formattedAlt)
        )
    }

    override fun write(value: Amount, buf: ByteBuffer) {
        FfiConverterString.write(value.symbol, buf)
        FfiConverterString.write(value.amount, buf)
        // unit is the only non-string field and goes through the UByte converter between the
        // strings.
        FfiConverterUByte.write(value.unit, buf)
        FfiConverterString.write(value.formatted, buf)
        FfiConverterString.write(value.formattedAlt, buf)
    }
}
