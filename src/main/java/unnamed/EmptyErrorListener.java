/*
 * Accepts Volley request failures and ignores them, so an error has no effect.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements ErrorListener {

  @Override
  public void onErrorResponse(VolleyError error) {
  }

}
