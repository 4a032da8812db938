/*
 * Defers bound computation until invoke, which passes the stored arguments and a default-type
 * supplier for the constructor to TypeParameterBounds.compute.
 */
package jvm.types

import descriptors.TypeParameterDescriptor
import types.TypeConstructor

class TypeParameterSupplier(
    private val typeParameter: TypeParameterDescriptor,
    private val isRaw: Boolean,
    private val attributes: JavaTypeAttributes,
    private val typeConstructor: TypeConstructor,
) : () -> Any? {
    override fun invoke(): Any? {
        return TypeParameterBounds.compute(typeParameter, isRaw, attributes, TypeConstructorDefaultType(typeConstructor))
    }
}
