/*
 * Abstract Int source whose Default companion is itself a serializable instance forwarding each
 * call to the runtime's default random.
 */
package util.random

import runtime.RuntimeSupport
import java.io.Serializable

abstract class RandomSource() {

    public abstract fun nextInt(): Int

    public companion object Default : RandomSource(), Serializable {

        private val implementation = RuntimeSupport.current.defaultRandom()

        override fun nextInt() = implementation.nextInt()

    }

}
