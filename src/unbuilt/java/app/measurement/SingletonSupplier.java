/*
 * Shared Provider of Stats, built the same way from StatsFactory: get delegates to a provider
 * wrapping a FactorySupplier. INSTANCE is created when the class loads.
 */
package app.measurement;

public final class SingletonSupplier implements app.supplier.Provider<Stats> {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final app.supplier.Provider<Stats> supplier;

    public SingletonSupplier() {
        StatsFactory statsFactory = new StatsFactory();
        FactorySupplier factorySupplier = new FactorySupplier<>(statsFactory);
        this.supplier = app.reflect.Providers.provider(factorySupplier);
    }

    @Override
    public final Stats get() {
        return this.supplier.get();
    }
}
