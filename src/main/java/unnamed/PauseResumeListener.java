package unnamed;

/**
 * Callback pair for objects that must follow a host's resume and pause.
 */
public interface PauseResumeListener {
	void onResume();
	void onPause();
}
