/*
 * Marker interfaces for the KotlinType model, a refiner function type, and UnwrappedType, the
 * KotlinType whose unwrap returns itself.
 */
package unnamed

/** The annotations on a type. */
interface Annotations

/** A type's constructor (class or type parameter). */
interface TypeConstructor

/** A type argument. */
interface TypeProjection

interface TypeQualifiers

interface TypeParameterDescriptor

interface AnnotationQualifiers

/** Refines a type for a module. */
fun interface KotlinTypeRefiner {
    fun refineType(type: KotlinType): KotlinType
}

/** A type that wraps no other: it unwraps to itself. */
abstract class UnwrappedType : KotlinType(null) {
    /**
     * Final, so no subclass can make an unwrapped type unwrap to another type.
     */
    final override fun unwrap(): UnwrappedType = this
}
