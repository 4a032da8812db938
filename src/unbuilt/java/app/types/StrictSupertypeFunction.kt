package app.types

import app.types.KotlinType

/** Function form of isStrictSupertype, bound to a [SupertypeChecker]. */
class StrictSupertypeFunction(private val checker: SupertypeChecker) : (KotlinType, KotlinType) -> Boolean {
    override fun invoke(a: KotlinType, b: KotlinType): Boolean {
        // True when b is a strict supertype of a; equal types yield false.
        return checker.isSubtype(a, b) && !checker.isSubtype(b, a)
    }
}
