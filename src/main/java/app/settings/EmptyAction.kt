/*
 * Defines a private singleton no-argument function whose invoke does nothing.
 */
package app.settings

private object EmptyAction : () -> Unit {
    override fun invoke() {
    }

}
