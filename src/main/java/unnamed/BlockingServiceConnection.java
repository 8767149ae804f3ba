package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A service connection that provides a blocking method to explicitly return the binder given to onServiceConnected
 */
public final class BlockingServiceConnection implements ServiceConnection {
  private final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
  boolean bound = false;

  private BlockingServiceConnection() {
  }

  public BlockingServiceConnection(ServiceConnectionAccessMarker marker) {
    this();
  }

  /**
   * This method blocks until onServiceConnected returns successfully.  If this is invoked when
   * bound == true it will throw an IllegalStateException.  This method should NOT be run on the
   * main thread as bindService is by default, asynchronous.  This will lock the thread that calls
   * it forever if the service never responds successfully.
   *
   * @return the IBinder passed to onServiceConnected
   */
  public IBinder takeBinder() throws InterruptedException {
    if (bound) {
      throw new IllegalStateException();
    } else {
      bound = true;
    }

    return (IBinder)this.binderQueue.take();
  }

  public void onServiceConnected(ComponentName name, IBinder service) {
    try {
      //noinspection unchecked
      binderQueue.put(service);
    } catch (InterruptedException e) {
      //ignored
    }
  }

  public void onServiceDisconnected(ComponentName name) {
    //no op
  }
}
