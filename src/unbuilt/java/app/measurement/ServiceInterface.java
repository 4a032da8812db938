/*
 * Binder interface whose single operation takes a Bundle and returns one.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

public interface ServiceInterface extends IInterface {
    Bundle call(Bundle arg);
}
