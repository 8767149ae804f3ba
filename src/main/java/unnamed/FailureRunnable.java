package unnamed;

/**
 * Posted by CallbackDispatcher.onConfigurationFailure; invokes onFailure on the chosen thread.
 */
class FailureRunnable implements Runnable {
	final CallbackDispatcher owner;

	FailureRunnable(final CallbackDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.onFailure();
	}
}
