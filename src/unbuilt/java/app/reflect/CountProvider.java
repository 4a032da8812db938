/*
 * Singleton provider whose a() reads c8_2.y.a().I(), casts it to int and returns it boxed.
 */
package app.reflect;

import app.measurement.c8_2;

public final class CountProvider implements k7.c_2 {
    public static final CountProvider INSTANCE;

    @Override
    public final Object a() {
        h2_2<Long> flag = i2_2.c;
        int value = (int) c8_2.y.a().I();
        return value;
    }

    static {
        INSTANCE = new CountProvider();
    }
}
