/*
 * Contract for anything that can supply its resolved type on demand.
 */
package app.types

import resolution.ResolvedType

interface TypeProvider {
    fun getType(): ResolvedType
}
