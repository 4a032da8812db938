package util.sync

import locking.LockFacade
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Base implementation of
 * [LockFacade].
 *
 * @property lock The lock used for synchronization.
 */
open class LockHolder(
    val lock: Lock = ReentrantLock(),
) : LockFacade {

    override fun lock() = lock.lock()

    /**
     * With the default ReentrantLock, unlocking from a non-owning thread throws
     * IllegalMonitorStateException.
     */
    override fun unlock() = lock.unlock()

}
