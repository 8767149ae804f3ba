// Stand-in for the Brightcove player SDK's com.brightcove.player.media.Catalog (token-based media API).
// It GETs the token's library from the content stand-in, <dolly.content.host>/video/<token>.json:
// {"playlists":[{"id","name","videoIds":[...]}], "videos":[{"id","referenceId","name","videoStillURL","FLVURL"}]},
// and answers on the main thread; an HTTP failure or an unknown id goes to the listener's onError.
package com.brightcove.player.media;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds answers from a JSON file fetched from a configurable host, unlike Brightcove's SDK, which
 * queries its own media service. Each lookup starts one background thread, and the result reaches
 * the listener later on the main thread. A failed download, bad JSON or an unknown id all end in
 * onError with a text message.
 */
public class Catalog {
    private final String token;

    public Catalog(String token) {
        this.token = token;
    }

    public void findPlaylistByID(final String id, final PlaylistListener listener) {
        load(new Answer() {
            @Override
            public void found(JSONObject library) throws Exception {
                JSONArray playlists = library.getJSONArray("playlists");
                for (int i = 0; i < playlists.length(); i++) {
                    JSONObject playlist = playlists.getJSONObject(i);
                    if (playlist.getString("id").equals(id)) {
                        JSONArray ids = playlist.getJSONArray("videoIds");
                        List<Video> videos = new ArrayList<>();
                        for (int j = 0; j < ids.length(); j++) {
                            videos.add(video(library, "id", ids.getString(j)));
                        }
                        listener.onPlaylist(new Playlist(videos));
                        return;
                    }
                }
                listener.onError("playlist not found: " + id);
            }

            @Override
            public void failed(String error) {
                listener.onError(error);
            }
        });
    }

    public void findVideoByID(String id, VideoListener listener) {
        findVideo("id", id, listener);
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        findVideo("referenceId", referenceId, listener);
    }

    private void findVideo(final String key, final String value, final VideoListener listener) {
        load(new Answer() {
            @Override
            public void found(JSONObject library) throws Exception {
                Video video = video(library, key, value);
                if (video != null) {
                    listener.onVideo(video);
                } else {
                    listener.onError("video not found: " + value);
                }
            }

            @Override
            public void failed(String error) {
                listener.onError(error);
            }
        });
    }

    private static Video video(JSONObject library, String key, String value) throws Exception {
        JSONArray videos = library.getJSONArray("videos");
        for (int i = 0; i < videos.length(); i++) {
            JSONObject json = videos.getJSONObject(i);
            if (value.equals(json.optString(key, null))) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("name", json.optString("name"));
                properties.put("referenceId", json.optString("referenceId"));
                properties.put("stillImageUri", new URI(json.optString("videoStillURL")));
                properties.put("url", json.optString("FLVURL"));
                return new Video(json.getString("id"), properties);
            }
        }
        return null;
    }

    private interface Answer {
        void found(JSONObject library) throws Exception;

        void failed(String error);
    }

    private void load(final Answer answer) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String url = System.getProperty("dolly.content.host", "http://127.0.0.1") + "/video/" + Uri.encode(String.valueOf(token)) + ".json";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        error = "HTTP " + connection.getResponseCode() + " for " + url;
                    } else {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                        in.close();
                        body = out.toString("UTF-8");
                    }
                } catch (Exception e) {
                    error = e.toString();
                }
                final String answerBody = body;
                final String answerError = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answerBody == null) {
                            answer.failed(answerError);
                            return;
                        }
                        try {
                            answer.found(new JSONObject(answerBody));
                        } catch (Exception e) {
                            answer.failed(e.toString());
                        }
                    }
                });
            }
        }).start();
    }
}
