package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnedor.news.local.contentaccess.ContentAccessManager;
import com.evnedor.news.local.contentaccess.samuser.UserData;

import org.json.JSONException;

public class SamAccessPreferences {
  private Context appContext;
  private long accessDurationMillis;
  private String prefsName;
  private static final String AUTO_LOGIN_KEY =
      ContentAccessManager.class.getName() + "autoLoginKey";
  private static final String SESSION_KEY = ContentAccessManager.class.getName() + "sessionKey";
  private static final String HAS_SAM_ACCESS =
      ContentAccessManager.class.getName() + "hasSamAccess";
  private static final String HAS_SAM_ACCESS_TIME =
      ContentAccessManager.class.getName() + "hasSamAccessTimeEpoch";
  private static final String HAS_SAM_ACCESS_DUE_TO_FAILURE =
      ContentAccessManager.class.getName() + "hasSamAccessDueToFailure";
  private static final String USER_DATA = ContentAccessManager.class.getName() + "userData";

  /**
   * Constructor, passes the app context so all shared prefs commands are on the same shared prefs, and stores the
   * duration
   * expected for our numeric prefs (max amount of time a user can go without an auth check)
   * @param context a context whose application context is used
   * @param prefsName the name of the shared prefs file
   * @param accessDurationMilliseconds the max amount of time to go without an auth check
   */
  public SamAccessPreferences(Context context, String prefsName, long accessDurationMilliseconds) {
    this.appContext = context.getApplicationContext();
    this.prefsName = prefsName;
    this.accessDurationMillis = accessDurationMilliseconds;
  }

  /**
   * Saves a session and autologin key to shared prefs
   */
  public void saveSession(String autoLoginKey, String sessionKey) {
    SharedPreferences.Editor e = appContext.getSharedPreferences(prefsName, 0).edit();
    e.putString(AUTO_LOGIN_KEY, autoLoginKey);
    e.putString(SESSION_KEY, sessionKey);
    e.commit();
  }

  /**
   * Clears out a session and autologin key from shared prefs
   */
  public void clearSession() {
    SharedPreferences.Editor e = appContext.getSharedPreferences(prefsName, 0).edit();
    e.remove(AUTO_LOGIN_KEY);
    e.remove(SESSION_KEY);
    e.commit();
  }

  public String getAutoLoginKey() {
    return appContext.getSharedPreferences(prefsName, 0).getString(AUTO_LOGIN_KEY, null);
  }

  public String getSessionKey() {
    return appContext.getSharedPreferences(prefsName, 0).getString(SESSION_KEY, null);
  }

  /**
   * Returns whether access has been given to this user due to network failure, provided the access is valid
   */
  public boolean isSamAccessDueToFailure() {
    return isAccessValid() && appContext.getSharedPreferences(prefsName, 0).getBoolean(HAS_SAM_ACCESS_DUE_TO_FAILURE, false);
  }

  /**
   * Save the userData for the currently logged in user to shared prefs as a json object
   */
  public void saveUserData(UserData userData) {
    try {
      SharedPreferences.Editor e = appContext.getSharedPreferences(prefsName, 0).edit();
      e.putString(USER_DATA, UserData.toJson(userData));
      e.commit();
    } catch (JSONException ex) {
      //Ignore.
    }
  }

  /**
   * Clear the userData for the currently logged in user from shared prefs
   */
  public void clearUserData() {
    SharedPreferences.Editor e = appContext.getSharedPreferences(prefsName, 0).edit();
    e.remove(USER_DATA);
    e.commit();
  }

  /**
   * Get the userData for the currently logged in user from shared prefs
   * @return the UserData of the semi-persistent logged in user
   */
  public UserData getUserData() {
    String userDataJson = appContext.getSharedPreferences(prefsName, 0).getString(USER_DATA, null);
    if (userDataJson != null) {
      try {
        return UserData.fromJson(userDataJson);
      } catch (JSONException e){
        clearUserData();
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * Set whether or not the user has SAM access. Sets epoch for expiration calculation
   */
  public void setHasSamAccess(boolean hasSamAccess) {
    SharedPreferences.Editor e = appContext.getSharedPreferences(prefsName, 0).edit();
    e.putBoolean(HAS_SAM_ACCESS, hasSamAccess);
    e.remove(HAS_SAM_ACCESS_DUE_TO_FAILURE);
    e.putLong(HAS_SAM_ACCESS_TIME, System.currentTimeMillis());
    e.commit();
  }

  /**
   * Sets whether access has been given to this user due to network failure
   */
  public void setAccessDueToFailure(boolean isAccessDueToFailure) {
    SharedPreferences.Editor e = appContext.getSharedPreferences(prefsName, 0).edit();
    e.putBoolean(HAS_SAM_ACCESS_DUE_TO_FAILURE, isAccessDueToFailure);
    e.remove(HAS_SAM_ACCESS);
    e.putLong(HAS_SAM_ACCESS_TIME, System.currentTimeMillis());
    e.commit();
  }

  /**
   * Get the access state: 3 when nothing is stored, 4 when access is granted, 2 when access is granted due to
   * failure, otherwise 1.
   * @return the access state
   */
  public int getAccessState() {
    SharedPreferences prefs = appContext.getSharedPreferences(prefsName, 0);
    if ((!prefs.contains(HAS_SAM_ACCESS)) && (!prefs.contains(HAS_SAM_ACCESS_DUE_TO_FAILURE))) {
      return 3;
    } else {
      return prefs.getBoolean(HAS_SAM_ACCESS, false) ? 4 :
          (prefs.getBoolean(HAS_SAM_ACCESS_DUE_TO_FAILURE, false) ? 2
              : 1);
    }
  }

  /** 
  Returns whether the last auth check is still valid. This is not when the access goes away by itself. It is when
   * an auth check is required. 
   * @return true if the auth check is still valid, false if it has expired. */
  public boolean isAccessValid() {
    return ((appContext.getSharedPreferences(prefsName, 0).getLong(HAS_SAM_ACCESS_TIME, 0) + accessDurationMillis) >= System.currentTimeMillis());
  }

  /** With true, forgets the session, its access and its user, as a log out does. */
  public void setLoggedOut(boolean loggedOut) {
    if (loggedOut) {
      clearSession();
      clearAccess();
      clearUserData();
    }
  }

  /** With true, forgets the session whose login answer carried no autologin key. */
  public void setLoginFailed(boolean loginFailed) {
    if (loginFailed) {
      clearSession();
    }
  }

  /** clear out the sam user status so the next auth check is forced. */
  public void clearAccess() {
    SharedPreferences.Editor e = appContext.getSharedPreferences(prefsName, 0).edit();
    e.remove(HAS_SAM_ACCESS);
    e.remove(HAS_SAM_ACCESS_DUE_TO_FAILURE);
    e.remove(HAS_SAM_ACCESS_TIME);
    e.commit();
  }
}
