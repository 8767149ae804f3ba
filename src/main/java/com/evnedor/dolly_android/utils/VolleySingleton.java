/*
 * Keeps one process-wide Volley request queue and image loader. The first getInstance call builds
 * the queue on a DiskBasedCache in the app's cache directory with an HttpURLConnection-backed
 * network, starts it, and wraps it in an ImageLoader using BitmapLruCache. Later calls return that
 * same object and ignore the context they pass.
 */
package com.evnedor.dolly_android.utils;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {
 private static VolleySingleton instance;
 private static RequestQueue requestQueue;
 private static ImageLoader imageLoader;
 /**
  * Static, like the queue and loader, so the constructor's assignments are visible through every
  * instance method.
  */
 private static Context context;
 private VolleySingleton(Context context){
     VolleySingleton.context = context;
    // INSTANTIATE THE CACHE
     Cache cache = new DiskBasedCache(context.getCacheDir());
     // SET UP THE NETWORK TO USE THE HTTPURLCONNECTION
     Network network = new BasicNetwork(new HurlStack());
     requestQueue = new RequestQueue(cache, network);

     // The queue must be started before requests added through addToRequestQueue are dispatched.
     requestQueue.start();
     imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
 }
 /**
  * Synchronized so that concurrent first calls build only one instance and one started queue.
  */
 public static synchronized VolleySingleton getInstance(Context context){
     if(instance == null){
         instance = new VolleySingleton(context);
     }
     return instance;
 }

 public RequestQueue getRequestQueue(){
     if(requestQueue == null){
         requestQueue =  Volley.newRequestQueue(context.getApplicationContext());
     }
     return requestQueue;
 }
 public <T> void addToRequestQueue(Request<T> req){
     getRequestQueue().add(req);
 }

 public ImageLoader getImageLoader(){
     return imageLoader;
 }
}
