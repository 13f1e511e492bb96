/*
 * Reads and writes U64 lists as an i32 count, then length-prefixed strings.
 */
package uniffi.yttrium

object FfiConverterSequenceTypeU64 : FfiConverterSequence<U64>(FfiConverterString)
