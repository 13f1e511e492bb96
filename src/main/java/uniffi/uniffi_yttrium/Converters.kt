package uniffi.uniffi_yttrium

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import uniffi.yttrium.AssetFfi
import uniffi.yttrium.FfiConverterSequence
import uniffi.yttrium.FfiConverterTypeAssetFfi
import uniffi.yttrium.FfiConverterTypeRouteSig
import uniffi.yttrium.RouteSig

typealias FfiConverterBoolean = uniffi.yttrium.FfiConverterBoolean
typealias FfiConverterULong = uniffi.yttrium.FfiConverterULong

/** A string on its own travels as its bare UTF-8 bytes; inside a buffer, as uniffi.yttrium writes it. */
object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    // One native library holds both namespaces, so a buffer is handed over by copying its fields.
    override fun lift(value: RustBuffer.ByValue): String =
        uniffi.yttrium.FfiConverterString.lift(uniffi.yttrium.RustBuffer.create(value.capacity.toULong(), value.len.toULong(), value.data))

    override fun lower(value: String): RustBuffer.ByValue =
        uniffi.yttrium.FfiConverterString.lower(value).let { RustBuffer.ByValue().apply { capacity = it.capacity; len = it.len; data = it.data } }

    override fun read(buf: ByteBuffer) = uniffi.yttrium.FfiConverterString.read(buf)

    override fun allocationSize(value: String) = uniffi.yttrium.FfiConverterString.allocationSize(value)

    override fun write(value: String, buf: ByteBuffer) = uniffi.yttrium.FfiConverterString.write(value, buf)
}

object FfiConverterSequenceString : FfiConverterVia<List<String>>(FfiConverterSequence(uniffi.yttrium.FfiConverterString))

object FfiConverterSequenceTypeRouteSig : FfiConverterVia<List<RouteSig>>(FfiConverterSequence(FfiConverterTypeRouteSig))

/** The assets of each chain: an i32 count, then each chain id with its list of assets. */
object FfiConverterMapTypeFFIU64SequenceTypeAsset : FfiConverterRustBuffer<Map<String, List<AssetFfi>>> {
    private val assets = FfiConverterSequence(FfiConverterTypeAssetFfi)

    override fun read(buf: ByteBuffer): Map<String, List<AssetFfi>> {
        val len = buf.getInt()
        return buildMap(len) { repeat(len) { put(FfiConverterString.read(buf), assets.read(buf)) } }
    }

    override fun allocationSize(value: Map<String, List<AssetFfi>>): ULong =
        4UL + value.map { (k, v) -> FfiConverterString.allocationSize(k) + assets.allocationSize(v) }.sum()

    override fun write(value: Map<String, List<AssetFfi>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            assets.write(v, buf)
        }
    }
}

/** The two EIP-1559 fees, in wei, as decimal strings. */
data class Eip1559Estimation(val maxFeePerGas: String, val maxPriorityFeePerGas: String)

object FfiConverterTypeEip1559Estimation : FfiConverterRustBuffer<Eip1559Estimation> {
    override fun read(buf: ByteBuffer) = Eip1559Estimation(FfiConverterString.read(buf), FfiConverterString.read(buf))

    override fun allocationSize(value: Eip1559Estimation) =
        FfiConverterString.allocationSize(value.maxFeePerGas) + FfiConverterString.allocationSize(value.maxPriorityFeePerGas)

    override fun write(value: Eip1559Estimation, buf: ByteBuffer) {
        FfiConverterString.write(value.maxFeePerGas, buf)
        FfiConverterString.write(value.maxPriorityFeePerGas, buf)
    }
}

object FfiConverterTypeChainAbstractionClient : FfiConverter<ChainAbstractionClient, Pointer> {
    override fun lower(value: ChainAbstractionClient): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): ChainAbstractionClient = ChainAbstractionClient(value)

    override fun read(buf: ByteBuffer): ChainAbstractionClient = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: ChainAbstractionClient) = 8UL

    override fun write(value: ChainAbstractionClient, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}

/** An error of the native side, carrying its message: the error buffer holds the message's bare UTF-8 bytes. */
class FfiException(message: String) : kotlin.Exception(message) {
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<FfiException> {
        override fun lift(error_buf: RustBuffer.ByValue) = FfiException(FfiConverterString.lift(error_buf))
    }
}
