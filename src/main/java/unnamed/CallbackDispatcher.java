package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.amazon.device.ads.Configuration;

/**
 * CallbackDispatcher waits for the SettingsStore, then registers with Configuration, and delivers the
 * resulting callbacks either on a new background thread or on the main thread.
 *
 * Any implementing class must call {@link #registerSettingsCallback()} or {@link #registerOnMainThread()} prior to use.
 */
public abstract class CallbackDispatcher implements ConfigurationListener, SettingsReadyCallback {
	/** Indicates whether callback methods will be executed on the main thread. */
	private boolean mainThread = false;

	/**
	 * Registers this object for settings access. Will cause onSettingsReady to be called when the store is ready
	 * for access.
	 */
	public void registerSettingsCallback() {
		SettingsStore.getInstance().whenReady(this);
	}

	/**
	 * Causes callbacks to be executed on the main thread, then registers this object for settings access.
	 */
	public void registerOnMainThread() {
		// Must be set before registering, because onSettingsReady may run synchronously inside
		// whenReady.
		this.mainThread = true;
		registerSettingsCallback();
	}

	/** Callback method executed once the settings store is ready for use; registers with Configuration. */
	@Override
	public void onSettingsReady() {
		Configuration.a().a(this);
	}


	/** Executed after onConfigurationReady, on the thread chosen by this object's threading settings. */
	public abstract void onSuccess();

	/** Executed after onConfigurationFailure, on the thread chosen by this object's threading settings. */
	public abstract void onFailure();

	/**
	 * Executes the success callback and eventually fires onSuccess.
	 */
	@Override
	public void onConfigurationReady() {
		dispatch(new SuccessRunnable(this));
	}

	/**
	 * Executes the failure callback and eventually fires onFailure.
	 */
	@Override
	public void onConfigurationFailure() {
		dispatch(new FailureRunnable(this));
	}

	/**
	 * Used internally to run a Runnable either on a new background thread or on the main thread.
	 *
	 * @param runnable The Runnable to be executed.
	 */
	private void dispatch(final Runnable runnable) {
		// Main-thread callbacks are posted in order. Background callbacks each get a new thread,
		// so their order is not guaranteed.
		if (mainThread) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(runnable);
		} else {
			final Thread thread = new Thread(runnable);
			thread.start();
		}
	}
}
