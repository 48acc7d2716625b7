/*
 * Marker interface with a nested implementation that only holds the Looper given at construction.
 */
package unnamed;

import android.os.Looper;

public interface LooperProvider {

  class LooperHolder implements LooperProvider {
    public final Looper looper;

    public LooperHolder(Looper looper) {
      this.looper = looper;
    }
  }
}
