/*
 * Routes a converter's lift and lower through the RustBuffer helpers, so values pass as a
 * RustBuffer by value.
 */
package uniffi.yttrium

public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
