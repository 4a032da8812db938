/*
 * Passes 20 to s.e_2, and its a(key) yields the x5.g0 for a name or null. Only when flag t0 is on
 * and owner.M(name) holds does it first refresh the owner's state for that name: A0 with a stored
 * non-null D entry, otherwise w0. It then reads the entry from owner.F; in every other case it
 * returns null.
 */
package app.reflect;

import java.util.LinkedHashMap;

import app.measurement.ca_2;

public final class ResourceCache extends s.e_2 {
    public final o3_2 owner;

    public ResourceCache(o3_2 owner) {
        super(20);
        this.owner = owner;
    }

    @Override
    public Object a(Object key) {
        String name = (String) key;
        com.google.android.gms.common.internal.a_2.e(name);
        o3_2 owner = this.owner;
        owner.h();
        com.google.android.gms.common.internal.a_2.e(name);
        ca_2.c();
        e_2 config = owner.x.D;
        h2_2<Boolean> flag = i2_2.t0;
        x5.g0 result = null;
        if (config.u0(null, flag) && owner.M(name)) {
            if (owner.D.containsKey(name) && (owner.D.get(name) != null)) {
                owner.A0(name, owner.D.get(name));
            }
            else {
                owner.w0(name);
            }

            s.e_2<String, x5.g0> cache = owner.F;
            LinkedHashMap snapshot;
            synchronized (cache) {
                // Copying the map under cache's lock lets the lookup run outside it.
                snapshot = new LinkedHashMap(cache.a);
            }

            result = (x5.g0) snapshot.get(name);
        }

        return result;
    }
}
