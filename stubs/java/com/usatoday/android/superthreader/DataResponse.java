// Stand-in for the superthreader async request library: the result of one DataRequest.
package com.usatoday.android.superthreader;

public class DataResponse {
    private final DataRequest dataRequest;
    private Object data;
    private Exception exception;

    public DataResponse(DataRequest dataRequest) {
        this.dataRequest = dataRequest;
    }

    public DataRequest getDataRequest() {
        return dataRequest;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
