/*
 * Callback contract for package size queries; Stub is an empty abstract base that leaves the
 * callback to subclasses.
 */
package unnamed;

import android.content.pm.PackageStats;

/** Receives one package's sizes from PackageManager.getPackageSizeInfo. */
public interface PackageStatsObserver {
    void onGetStatsCompleted(PackageStats stats, boolean succeeded);

    abstract class Stub implements PackageStatsObserver {
    }
}
