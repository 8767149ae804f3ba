/*
 * Defers a call to setCacheMaxBatchFiles on the Core's a field, passing the captured int
 * unchanged; no range check happens in this class.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSetMaxBatchFilesRunnable implements Runnable {
    final Core core;
    final int maxBatchFiles;

    public CoreSetMaxBatchFilesRunnable(Core core, int maxBatchFiles) {
        this.core = core;
        this.maxBatchFiles = maxBatchFiles;
    }

    @Override
    public void run() {
        core.a.setCacheMaxBatchFiles(maxBatchFiles);
    }
}
