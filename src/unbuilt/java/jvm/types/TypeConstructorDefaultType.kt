/*
 * When invoked, converts the default type of a type constructor's declaration.
 */
package jvm.types

import app.reflect.TypeConversions
import types.TypeConstructor

class TypeConstructorDefaultType(private val typeConstructor: TypeConstructor) : Function0<Any?> {
    override fun invoke(): Any? {
        // The !! throws if the constructor has no declaration descriptor.
        val type = typeConstructor.declarationDescriptor!!.defaultType
        return TypeConversions.convert(type)
    }
}
