/*
 * Adapts TypeChecker.equalTypes into a two-argument function value usable as a predicate.
 */
package app.types

import app.types.KotlinType

class EqualTypesFunction(private val checker: TypeChecker) : (KotlinType, KotlinType) -> Boolean {
    override fun invoke(a: KotlinType, b: KotlinType): Boolean {
        return checker.equalTypes(a, b)
    }
}
