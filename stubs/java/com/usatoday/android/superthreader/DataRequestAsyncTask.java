// Stand-in for the superthreader async request library: runs a DataRequest in the background.
package com.usatoday.android.superthreader;

import android.content.Context;
import android.os.AsyncTask;

public class DataRequestAsyncTask extends AsyncTask<DataRequest, DataRequestProgress, DataResponse> {
    private final Context context;

    DataRequestAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected DataResponse doInBackground(DataRequest... requests) {
        return requests[0].execute(context, this);
    }
}
