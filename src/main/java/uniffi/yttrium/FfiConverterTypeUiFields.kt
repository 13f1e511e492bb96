/*
 * Reads and writes a UiFields record as seven fields in a fixed order with no header: route
 * response, route list, route total, bridge fee list, bridge total, initial transaction details
 * and overall total. Each field goes to the converter for its type, and read, allocationSize and
 * write must all follow the same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeUiFields: FfiConverterRustBuffer<UiFields> {
    override fun read(buf: ByteBuffer): UiFields {
        // Arguments are read by position, so the three Amount reads land in localRouteTotal,
        // localBridgeTotal and localTotal only because of where they sit in this sequence.
        return UiFields(
            FfiConverterTypePrepareResponseAvailable.read(buf),
            FfiConverterSequenceTypeRoute.read(buf),
            FfiConverterTypeAmount.read(buf),
            FfiConverterSequenceTypeTransactionFee.read(buf),
            FfiConverterTypeAmount.read(buf),
            FfiConverterTypeTxnDetails.read(buf),
            FfiConverterTypeAmount.read(buf),
        )
    }

    override fun allocationSize(value: UiFields) = (
            FfiConverterTypePrepareResponseAvailable.allocationSize(value.`routeResponse`) +
            FfiConverterSequenceTypeRoute.allocationSize(value.`route`) +
            FfiConverterTypeAmount.allocationSize(value.`localRouteTotal`) +
            FfiConverterSequenceTypeTransactionFee.allocationSize(value.`bridge`) +
            FfiConverterTypeAmount.allocationSize(value.`localBridgeTotal`) +
            FfiConverterTypeTxnDetails.allocationSize(value.`initial`) +
            FfiConverterTypeAmount.allocationSize(value.`localTotal`)
    )

    override fun write(value: UiFields, buf: ByteBuffer) {
        FfiConverterTypePrepareResponseAvailable.write(value.`routeResponse`, buf)
        FfiConverterSequenceTypeRoute.write(value.`route`, buf)
        FfiConverterTypeAmount.write(value.`localRouteTotal`, buf)
        FfiConverterSequenceTypeTransactionFee.write(value.`bridge`, buf)
        FfiConverterTypeAmount.write(value.`localBridgeTotal`, buf)
        FfiConverterTypeTxnDetails.write(value.`initial`, buf)
        FfiConverterTypeAmount.write(value.`localTotal`, buf)
    }
}
