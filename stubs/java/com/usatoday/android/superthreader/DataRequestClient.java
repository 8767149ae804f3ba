// Stand-in for the superthreader async request library: runs requests off the main thread and
// answers nobody (no caller registers a listener).
package com.usatoday.android.superthreader;

import android.content.Context;

public class DataRequestClient {
    private static DataRequestClient instance;
    private final Context context;

    private DataRequestClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DataRequestClient getInstance(Context context) {
        if (instance == null) {
            instance = new DataRequestClient(context);
        }
        return instance;
    }

    public void processRequest(DataRequest request) {
        new DataRequestAsyncTask(context).execute(request);
    }

    public interface RestClientResponseListener {
        void onProgressUpdate(DataRequestProgress progress);

        void onNetworkRequestComplete(DataResponse response);
    }
}
