/*
 * Holds one MraidView listener of each of seven kinds and exposes them through static accessors
 * that take the holder as their first argument. Setters exist for the close, expand,
 * special-URL-click and ready listeners, getters exist for all seven, and a field never assigned
 * reads as null.
 */
package unnamed;

import com.amazon.device.ads.MraidView;

public class MraidListeners {
  private MraidView.OnReadyListener readyListener;
  private MraidView.OnCloseListener closeListener;
  private MraidView.OnFailureListener failureListener;
  private MraidView.OnOpenListener openListener;
  private MraidView.OnExpandListener expandListener;
  private MraidView.OnSpecialUrlClickListener specialUrlClickListener;
  private MraidView.OnCloseButtonStateChangeListener closeButtonStateChangeListener;

  /**
   * Each static setter stores the listener and returns that same object, so a caller can assign it
   * and use it in one expression; a null holder throws NullPointerException.
   */
  public static MraidView.OnCloseListener setCloseListener(MraidListeners listeners, final MraidView.OnCloseListener listener) {
    listeners.closeListener = listener;
    return listener;
  }

  public static MraidView.OnExpandListener setExpandListener(MraidListeners listeners, final MraidView.OnExpandListener listener) {
    listeners.expandListener = listener;
    return listener;
  }

  public static MraidView.OnSpecialUrlClickListener setSpecialUrlClickListener(MraidListeners listeners, final MraidView.OnSpecialUrlClickListener listener) {
    listeners.specialUrlClickListener = listener;
    return listener;
  }

  public static MraidView.OnReadyListener setReadyListener(MraidListeners listeners, final MraidView.OnReadyListener listener) {
    listeners.readyListener = listener;
    return listener;
  }

  /**
   * Getters return the stored reference as is, which is null until the matching setter has run.
   */
  public static MraidView.OnReadyListener getReadyListener(MraidListeners listeners) {
    return listeners.readyListener;
  }

  public static MraidView.OnCloseListener getCloseListener(MraidListeners listeners) {
    return listeners.closeListener;
  }

  public static MraidView.OnCloseButtonStateChangeListener getCloseButtonStateChangeListener(MraidListeners listeners) {
    return listeners.closeButtonStateChangeListener;
  }

  public static MraidView.OnFailureListener getFailureListener(MraidListeners listeners) {
    return listeners.failureListener;
  }

  public static MraidView.OnOpenListener getOpenListener(MraidListeners listeners) {
    return listeners.openListener;
  }

  public static MraidView.OnSpecialUrlClickListener getSpecialUrlClickListener(MraidListeners listeners) {
    return listeners.specialUrlClickListener;
  }

  public static MraidView.OnExpandListener getExpandListener(MraidListeners listeners) {
    return listeners.expandListener;
  }
}
