/*
 * Abstract base for service stubs; it passes null to ServiceBase and exposes STATUS_OK as 0.
 */
package app.measurement;

public abstract class AbstractServiceStub extends ServiceBase implements ServiceInterface {
    public static final int STATUS_OK;

    static {
        STATUS_OK = 0;
    }

    protected AbstractServiceStub() {
        super(null);
    }
}
