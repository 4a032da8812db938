/*
 * Singleton provider whose a() takes the value from the g8_2 reached through f8_2.y.x, casts it to
 * int and returns it boxed.
 */
package app.reflect;

import app.measurement.f8_2;
import app.measurement.g8_2;

public final class IntValueProvider implements k7.c_2 {
    public static final IntValueProvider INSTANCE;

    @Override
    public final Object a() {
        h2_2<Long> flag = i2_2.c;
        int value = (int) ((g8_2) f8_2.y.x.a()).a();
        return value;
    }

    static {
        INSTANCE = new IntValueProvider();
    }
}
