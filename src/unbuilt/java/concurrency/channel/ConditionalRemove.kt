package concurrency.channel

import bd.ListNode

import common.Tokens

/* Lets the operation go on only while the channel state is still the expected one. */
class ConditionalRemove(
    node: ListNode,
    private val queue: StatefulChannel,
    private val expected: Any?,
) : ListNode.CondOp(node) {
    /**
     * Identity check, not equality: null lets the operation proceed, otherwise it gets the
     * condition-false token.
     */
    override fun prepare(affected: Any?): Any? {
        if (queue._state === expected) return null
        return Tokens.CONDITION_FALSE_TOKEN
    }
}
