/*
 * Shared Provider of StatsAlt. The constructor wraps a new StatsFactoryAlt in a FactorySupplier
 * and passes that through Providers.provider, and get delegates to the result. INSTANCE holds one
 * such supplier, built at class load.
 */
package app.measurement;

public final class SecondarySingletonSupplier implements app.supplier.Provider<StatsAlt> {
    public static final SecondarySingletonSupplier INSTANCE = new SecondarySingletonSupplier();
    public final app.supplier.Provider<StatsAlt> supplier;

    public SecondarySingletonSupplier() {
        StatsFactoryAlt statsFactory = new StatsFactoryAlt();
        FactorySupplier factorySupplier = new FactorySupplier<>(statsFactory);
        this.supplier = app.reflect.Providers.provider(factorySupplier);
    }

    @Override
    public final StatsAlt get() {
        return this.supplier.get();
    }
}
