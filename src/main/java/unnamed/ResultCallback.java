/*
 * Callback receiving one SampleStats result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback {

    void onResult(@Nullable SampleStats adData);
}
