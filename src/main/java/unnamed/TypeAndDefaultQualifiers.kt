/*
 * Data class pairing a type with its optional default qualifiers, type parameter and
 * star-projection flag, with value equality.
 */
package unnamed

data class TypeAndDefaultQualifiers(
    val type: KotlinType,
    val defaultQualifiers: TypeQualifiers?,
    val typeParameterForArgument: TypeParameterDescriptor?,
    val isFromStarProjection: Boolean,
)
