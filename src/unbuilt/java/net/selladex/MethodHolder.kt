/*
 * Holds three reflective Methods, exposing only getAlpnSelectedProtocol as a property.
 */
package net.selladex

import java.lang.reflect.Method

internal class MethodHolder(
    setUseSessionTickets: Method,
    setHostname: Method,
    val getAlpnSelectedProtocol: Method,
)
