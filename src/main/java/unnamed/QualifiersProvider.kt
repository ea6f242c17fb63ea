/*
 * Supplies optional annotation qualifiers; Empty always answers null for callers that need a
 * provider without any.
 */
package unnamed

interface QualifiersProvider {

    fun getQualifiers(): AnnotationQualifiers?

    object Empty  : QualifiersProvider {
        override fun getQualifiers(): AnnotationQualifiers? {
            return null
        }
    }

}
