// Stand-in for the superthreader async request library (com.usatoday.android.superthreader): a
// request that DataRequestClient runs off the main thread.
package com.usatoday.android.superthreader;

import android.content.Context;

import java.io.Serializable;

public abstract class DataRequest implements Serializable {
    public enum RequestMethodType { NETWORK }

    public enum DataType { GENERIC }

    public DataRequest(RequestMethodType methodType, DataType dataType) {
    }

    public abstract DataResponse execute(Context context, DataRequestAsyncTask task);
}
