package unnamed;

import com.comscore.analytics.Core;

import java.util.TimerTask;

/**
 * This TimerTask runs the core.update method as a task.
 */
public class CoreUpdateTask extends TimerTask {
    final Core core;

    public CoreUpdateTask(Core core) {
        this.core = core;
    }

    public void run() {
        core.update();
    }
}
