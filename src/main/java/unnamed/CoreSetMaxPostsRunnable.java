/*
 * Defers a call to setCacheMaxPosts on the Core's a field, passing the captured int through with
 * no range check here.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSetMaxPostsRunnable implements Runnable {
    final Core core;
    final int maxPosts;

    public CoreSetMaxPostsRunnable(Core core, int maxPosts) {
        this.core = core;
        this.maxPosts = maxPosts;
    }

    @Override
    public void run() {
        core.a.setCacheMaxPosts(maxPosts);
    }
}
