/*
 * Finds a composable function by class and method name through reflection and calls it with a
 * Composer and filled-in mask arguments. It also defines a class that supplies locales, a clock
 * reading and holder children. invokeComposable hands off to findMethod, which tries a typed match
 * through findMatchingMethod and falls back to a name-only match. It then calls
 * invokeWithDefaults, which lays out the leading args, the Composer, the changed masks and the
 * default masks, with counts taken from maskCount.
 */
package app.reflect

import android.os.LocaleList
import androidx.compose.runtime.Composer
import app.bridge.ServiceApi
import app.data.DataSource
import app.locale.LocaleSource
import app.measurement.Measurement
import app.model.Holder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.Locale
import kotlin.math.ceil
import v1.LocaleEntry
import v1.LocaleItem

/**
 * The class has no fields, so its state is read fresh on each call, and the two companion
 * instances behave alike.
 */
class ComposeReflector : LocaleSource, ServiceApi, DataSource.Provider<Holder> {

    override fun listEntries(): List<LocaleEntry> {
        val localeList = LocaleList.getDefault()
        val entries = ArrayList<LocaleEntry>()
        // Keeps the order of the default locale list and wraps each locale in a LocaleItem; an
        // empty list gives an empty result.
        for (i in 0 until localeList.size()) {
            entries.add(LocaleItem(localeList[i]))
        }
        return entries
    }

    override val timestamp: Any?
        get() {
            // Loads the flag holder before the value is read.
            val flag: ConfigFlag<Long> = ConfigFlags.longFlag
            return Measurement.clock.get().current()
        }

    override fun items(ctx: Holder): Iterable<Holder> = ctx.content().elements()

    override fun findEntry(languageTag: String): LocaleEntry = LocaleItem(Locale.forLanguageTag(languageTag))

    companion object {
        @JvmField val instance = ComposeReflector()
        @JvmField val secondInstance = ComposeReflector()
    }
}

// MASKS
internal fun maskCount(paramCount: Int, extras: Int): Int {
    // Extras are ignored when paramCount is zero, so a receiver alone still yields 1.
    if (paramCount == 0) {
        return 1
    }
    // Example: 11 params with no extras need ceil(11 / 10) = 2 masks. Zero params still count as
    // 1.
    return ceil((paramCount + extras).toDouble().div(10)).toInt()
}

/**
 * A non-static method needs a public no-argument constructor on its class. Every
 * ReflectiveOperationException, including the InvocationTargetException raised when the composable
 * itself throws, is rethrown as ClassNotFoundException with the original as its cause.
 */
fun invokeComposable(className: String, methodName: String, composer: Composer, vararg args: Any?) {
    try {
        val clazz = Class.forName(className)
        val method = findMethod(clazz, methodName, *args)
        // Lets private or internal declared methods be invoked.
        method.isAccessible = true
        if (Modifier.isStatic(method.modifiers)) {
            invokeWithDefaults(method, null, composer, *args)
        } else {
            invokeWithDefaults(method, clazz.getConstructor().newInstance(), composer, *args)
        }
    } catch (e: ReflectiveOperationException) {
        throw ClassNotFoundException("Composable Method '$className.$methodName' not found", e)
    }
}


@Throws(NoSuchMethodException::class)
private fun findMethod(clazz: Class<*>, methodName: String, vararg args: Any?): Method {
    return try {
        // Expected shape is the args' runtime classes (nulls dropped), then Composer, then
        // masksCount ints. For 2 args that is Composer plus 1 int.
        val masksCount = maskCount(args.size, 0)
        val paramTypes = mutableListOf<Class<*>>().apply {
            addAll(args.filterNotNull().map { it.javaClass })
            add(Composer::class.java)
            repeat(masksCount) { add(Int::class.javaPrimitiveType!!) }
        }
        findMatchingMethod(clazz, methodName, *paramTypes.toTypedArray())
    } catch (e: ReflectiveOperationException) {
        // When no typed match exists, this takes the first declared method with that name,
        // whatever its parameters; if there is none, the elvis below throws NoSuchMethodException.
        try {
            clazz.declaredMethods.find { it.name == methodName }
        } catch (ex: ReflectiveOperationException) {
            null
        }
    } ?: throw NoSuchMethodException("${clazz.name}.$methodName")
}

@Throws(NoSuchMethodException::class)
private fun findMatchingMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method {
    // Only methods declared directly on clazz are searched. Each declared parameter type must
    // accept the supplied type at the same position, so a parameter declared as Any accepts any
    // argument class.
    return clazz.declaredMethods.firstOrNull { method ->
        method.name == name &&
            method.parameterTypes.size == paramTypes.size &&
            method.parameterTypes.indices.all { i ->
                method.parameterTypes[i].isAssignableFrom(paramTypes[i])
            }
    } ?: throw NoSuchMethodException("$name not found")
}

@Throws(IllegalAccessException::class, InvocationTargetException::class)
private fun invokeWithDefaults(method: Method, instance: Any?, composer: Composer, vararg args: Any?): Any? {
    val paramTypes = method.parameterTypes
    // The real arguments are the parameters before the last Composer, so its index is also their
    // count.
    val composerIndex = paramTypes.indexOfLast { it == Composer::class.java }
    val realParamCount = composerIndex
    // A receiver counts as one extra slot. 10 static params need 1 mask, but with an instance
    // ceil(11 / 10) = 2.
    val instanceMaskCount = maskCount(realParamCount, if (instance != null) 1 else 0)
    val changedMaskIndex = composerIndex + 1
    val defaultMaskIndex = changedMaskIndex + instanceMaskCount

    val methodParamLength = paramTypes.size
    // Any slots after the changed masks are default masks, one per 31 real params, and a method
    // without them gets 0. Example: a static f(a, b, Composer, Int, Int) gives composerIndex 2,
    // one changed mask at 3, defaultMaskIndex 4 and length 5, so ceil(2/31) = 1.
    val lastMaskSize =
        if (methodParamLength == defaultMaskIndex) 0 else ceil(realParamCount.toDouble() / 31).toInt()

    // A layout mismatch throws IllegalStateException, which invokeComposable does not catch.
    check(lastMaskSize + defaultMaskIndex == methodParamLength)

    // Args are placed by position, and missing trailing ones take defaultFor values. Changed masks
    // get 0 and default masks get 2097151.
    val params = Array<Any?>(methodParamLength) { index ->
        when (index) {
            in 0 until composerIndex -> args.getOrElse(index) { defaultFor(paramTypes[index]) }
            composerIndex -> composer
            in changedMaskIndex until defaultMaskIndex -> 0
            in defaultMaskIndex until methodParamLength -> 2097151
            else -> throw IllegalStateException("Unexpected index")
        }
    }
    return method.invoke(
        instance,
        *params,
    )
}

/**
 * Maps primitive type names to zero-like values; char gets the digit '0', and any reference type
 * gets null.
 */
private fun defaultFor(type: Class<*>): Any? = when (type.name) {
    "boolean" -> false
    "char" -> '0'
    "byte" -> 0.toByte()
    "short" -> 0.toShort()
    "int" -> 0
    "float" -> 0f
    "long" -> 0L
    "double" -> 0.0
    else -> null
}

/**
 * Uses the same value comparison as intMatches below.
 */
fun intEquals(b1: Int, b2: Int): Boolean {
    return b1 == b2
}

fun intMatches(b1: Int, b2: Int): Boolean {
    return b1 == b2
}
