/*
 * Converts GetAssetsParams to and from a ByteBuffer as the account string followed by the filters
 * record. The record is nested inline by handing the same buffer to
 * FfiConverterTypeGetAssetsFilters.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeGetAssetsParams: FfiConverterRustBuffer<GetAssetsParams> {
    override fun read(buf: ByteBuffer): GetAssetsParams {
        return GetAssetsParams(
            FfiConverterString.read(buf),
            FfiConverterTypeGetAssetsFilters.read(buf),
        )
    }

    override fun allocationSize(value: GetAssetsParams) = (
            FfiConverterString.allocationSize(value.`account`) +
            FfiConverterTypeGetAssetsFilters.allocationSize(value.`filters`)
    )

    override fun write(value: GetAssetsParams, buf: ByteBuffer) {
            FfiConverterString.write(value.`account`, buf)
            // filters is written after account, so its bytes follow account's bytes in the buffer.
            FfiConverterTypeGetAssetsFilters.write(value.`filters`, buf)
    }
}
