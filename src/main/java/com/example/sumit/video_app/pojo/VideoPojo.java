/*
 * Holds one video's name and url as two plain strings behind getters and setters, and extends
 * RealmObject so Realm can store it.
 */
package com.example.sumit.video_app.pojo;

import io.realm.RealmObject;

/**
 * A stored video: its name and its url, the primary key.
 */
public class VideoPojo extends RealmObject {

    private String video_name;
    private String video_url;

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
