package unnamed;

/**
 * Posted by CallbackDispatcher.onConfigurationReady; invokes onSuccess on the chosen thread.
 */
class SuccessRunnable implements Runnable {
	final CallbackDispatcher owner;

	SuccessRunnable(final CallbackDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.onSuccess();
	}
}
