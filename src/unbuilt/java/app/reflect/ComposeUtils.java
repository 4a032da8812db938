/*
 * Static helpers with no shared state beyond the constants set once in the static initializer.
 * They cover array copies that grow or shrink by one or two slots, float packing, a contrast
 * ratio, a complex square root and padding modifiers. The $default variants take a bit mask in
 * which each tested bit replaces one argument before the full method is called. As a k7.c_2, the
 * class also gives a value through a() and answers o7 with a fixed number.
 */
package app.reflect;

import app.measurement.d9_2;
import app.measurement.e9_2;

public class ComposeUtils implements k7.c_2 {
    public static final ComposeUtils INSTANCE;
    public static final Object CONDITION_FALSE_TOKEN;
    public static final k7.c_2 DEFAULT_PROVIDER;
    /**
     * Index 0 is android:name in both arrays; tag is at index 2 here but at index 1 in
     * ATTR_NAME_TAG, because that array leaves out id.
     */
    public static final int[] ATTR_NAME_ID_TAG;
    public static final int[] ATTR_NAME_TAG;

    static {
        INSTANCE = new ComposeUtils();
        CONDITION_FALSE_TOKEN = new bd.o_2("CONDITION_FALSE");
        // A separate instance from INSTANCE, held as the k7.c_2 provider.
        DEFAULT_PROVIDER = new ComposeUtils();
        ATTR_NAME_ID_TAG = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
        ATTR_NAME_TAG = new int[]{android.R.attr.name, android.R.attr.tag};
    }

    // Bits of mask select defaults for velocity, both timestamps and the running flag
    public static u.h_2 createStateEntry$default(float value, float velocity, long lastFrameTime, long finishedTime, boolean running, int mask) {
        // Bit 1 is never tested, since value has no default. For example, mask 0x1E gives velocity
        // 0, both timestamps Long.MIN_VALUE and running false.
        float initialVelocity = (mask & 2) != 0 ? 0f : velocity;
        long frameTime = (mask & 4) != 0 ? Long.MIN_VALUE : lastFrameTime;
        long finished = (mask & 8) != 0 ? Long.MIN_VALUE : finishedTime;
        boolean isRunning = (mask & 0x10) != 0 ? false : running;
        return new u.h_2<>(u.s0_2.e(b0_2.J), Float.valueOf(value), new u.i_2(initialVelocity), frameTime, finished, isRunning);
    }

    // Packs two floats into one long, the first in the high 32 bits
    public static final long packFloats(float first, float second) {
        long high = Float.floatToIntBits(first);
        // The 0xFFFFFFFF mask stops sign extension of the low word from overwriting the high half.
        // For example, 1f (0x3F800000) and 2f (0x40000000) pack to 0x3F80000040000000.
        long packed = Float.floatToIntBits(second) & 4294967295L | high << 32;
        x0.a_2.a_3 companion = x0.a_2.a;
        return packed;
    }

    public static long packFloats$default(float first, float second, int mask) {
        // Bit 2 makes the second half a copy of the first, so packFloats$default(3f, 7f, 2) packs
        // 3f twice.
        return ComposeUtils.packFloats(first, (mask & 2) != 0 ? first : second);
    }

    public static final y.y_2 createPaddingValues(float start, float top, float end, float bottom) {
        return new y.z_2(start, top, end, bottom, null);
    }

    public static y.y_2 createPaddingValues$default(float start, float top, float end, float bottom, int mask) {
        // Bits 1, 2, 4 and 8 zero start, top, end and bottom in that order; mask 5 zeroes start
        // and end and keeps top and bottom.
        return ComposeUtils.createPaddingValues((mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end, (mask & 8) != 0 ? 0 : bottom);
    }

    public static final Object[] insertPair(Object[] array, int index, Object first, Object second) {
        // The result is two slots longer than the input; positions index and index+1 get first and
        // second, and the two w9.k calls fill the rest from array.
        Object[] result = new Object[array.length + 2];
        w9.k.c1(array, result, 0, 0, index, 6);
        w9.k.X0(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Declared to return Void but always throws, so it never returns normally.
     */
    public static final Void throwImmutableIterator() {
        throw new IllegalStateException("Cannot modify a state list through an iterator".toString());
    }

    public static final Object[] removePair(Object[] array, int index) {
        // An input shorter than two elements makes this size negative and throws
        // NegativeArraySizeException.
        Object[] result = new Object[array.length - 2];
        w9.k.c1(array, result, 0, 0, index, 6);
        w9.k.X0(array, result, index, index + 2, array.length);
        return result;
    }

    public static final Object[] removeAt(Object[] array, int index) {
        // An empty input gives size -1 and throws NegativeArraySizeException.
        Object[] result = new Object[array.length - 1];
        w9.k.c1(array, result, 0, 0, index, 6);
        w9.k.X0(array, result, index, index + 1, array.length);
        return result;
    }

    public static final void checkIndex(int index, int size) {
        // The range is half-open, so index == size is rejected and a size of 0 rejects every
        // index; for example, index 3 with size 3 throws.
        if (!((index >= 0) && (index < size))) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }

    public static final float contrastRatio(long color, float alpha, long foreground, long background) {
        long composited = w_2.V8(y0.n_2.b(color, alpha, 0f, 0f, 0f, 14), background);
        // 0.05 is added to each w_2.h9 value and the larger is divided by the smaller, so the
        // result is at least 1 and does not depend on which value is larger; values 0.95 and 0.15
        // give 1.0 / 0.2 = 5.
        float first = w_2.h9(w_2.V8(foreground, composited)) + 0.05f;
        float second = w_2.h9(composited) + 0.05f;
        return Math.max(first, second) / Math.min(first, second);
    }

    public static final u.m_2 toComplexSqrt(double value) {
        // A negative input yields a zero first component and the root of its magnitude second: -4
        // gives (0, 2) and 9 gives (3, 0).
        return value < 0.0 ? new u.m_2(0.0, Math.sqrt(Math.abs(value))) : new u.m_2(Math.sqrt(value), 0.0);
    }

    public static final <T, V extends u.l_2> V unwrapVector(u.q0_2<T, V> converter, T value) {
        ga.i_2.d(converter, "<this>");
        return (V) o0_2.P((u.l_2) converter.a().o4(value));
    }

    public static final i0.q0_2 requireFrameClock(y9.f_2 context) {
        ga.i_2.d(context, "<this>");
        int marker = i0.q0_2.e;
        i0.q0_2 clock = context.get(i0.q0_2.b_2.x);
        // A context without an entry under this key fails at once instead of returning null.
        if (clock == null) {
            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.".toString());
        }

        return clock;
    }

    public static final t0.g applyPaddingValues(t0.g modifier, y.y_2 paddingValues) {
        ga.i_2.d(modifier, "<this>");
        ga.i_2.d(paddingValues, "paddingValues");
        boolean inspectable = k1.q0_2.a;
        k1.p0_2 inspectorInfo = k1.p0_2.y;
        return modifier.a(new y.a0_2(paddingValues, inspectorInfo));
    }

    public static final t0.g paddingAll(t0.g modifier, float all) {
        ga.i_2.d(modifier, "$this$padding");
        boolean inspectable = k1.q0_2.a;
        k1.p0_2 inspectorInfo = k1.p0_2.y;
        // The same value goes to all four edge positions.
        return modifier.a(new y.x_2(all, all, all, all, true, inspectorInfo, null));
    }

    public static final t0.g paddingSymmetric(t0.g modifier, float horizontal, float vertical) {
        ga.i_2.d(modifier, "$this$padding");
        boolean inspectable = k1.q0_2.a;
        k1.p0_2 inspectorInfo = k1.p0_2.y;
        // horizontal fills the first and third positions and vertical the second and fourth,
        // matching the start, top, end, bottom order used by paddingEdges.
        return modifier.a(new y.x_2(horizontal, vertical, horizontal, vertical, true, inspectorInfo, null));
    }

    public static final t0.g paddingEdges(t0.g modifier, float start, float top, float end, float bottom) {
        ga.i_2.d(modifier, "$this$padding");
        boolean inspectable = k1.q0_2.a;
        k1.p0_2 inspectorInfo = k1.p0_2.y;
        return modifier.a(new y.x_2(start, top, end, bottom, true, inspectorInfo, null));
    }

    public static t0.g paddingEdges$default(t0.g modifier, float start, float top, float end, float bottom, int mask) {
        // Uses the same bit meanings as createPaddingValues$default, each set bit zeroing one
        // edge.
        return ComposeUtils.paddingEdges(modifier, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end, (mask & 8) != 0 ? 0 : bottom);
    }

    @Override
    public Object a() {
        h2_2<Long> flag = i2_2.c;
        // Returns the a() result of the e9_2 reached through d9_2.y.x.
        return ((e9_2) d9_2.y.x.a()).a();
    }

    @Override
    public Object o7(f6.c_2 value) {
        Object marker = t7.i_2.b;
        // Ignores its argument and always returns -1, boxed as an Integer.
        return -1;
    }
}
