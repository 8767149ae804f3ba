package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * A utility class for networking with helper method.
 */
class NetworkUtils {

  /**
   * Reads an {@link InputStream} to a {@link String}.
   *
   * @return the result Streams {@link String} value or empty String if stream was null or could not be read
   */
  public static String readStream(InputStream is) {

    if (is == null) {
      return "";
    }

    StringBuilder sb = new StringBuilder();
    String line;
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
      while ((line = reader.readLine()) != null) {
        sb.append(line).append("\n");
      }
    } catch (IOException e) {
      return "";
    }finally {
      try {
        is.close();
      } catch (IOException e) {
        //ignore
      }
    }
    return sb.toString();
  }

  /**
   * Returns whether the active network is connected.
   */
  public static boolean isNetworkConnected(Context context) {
    //Check for network.
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = cm.getActiveNetworkInfo();
      return networkInfo != null && networkInfo.isConnected();
  }
}
