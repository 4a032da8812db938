/*
 * An immutable bundle of facts about how a Java type is used; fields left out take their defaults.
 */
package jvm.types

import descriptors.TypeParameterDescriptor
import usage.TypeUsage

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null
) {
    /**
     * Returns a copy that differs only in flexibility.
     */
    fun withFlexibility(flexibility: JavaTypeFlexibility) = copy(flexibility = flexibility)
}
