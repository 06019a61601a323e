package com.example.sumit.video_app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    public static SharedPreference getInstance()
    {
        return new SharedPreference();
    }

    /**
     * this method is used to save video in SharedPreference
     * @param mContext
     * @param video_name
     * @param video_url
     */
    public void saveVideo(Context mContext, String video_name, String video_url)
    {
        // Only one video is kept: each call overwrites the name and url keys in the video_table
        // file.
        SharedPreferences mPreferences = mContext.getSharedPreferences("video_table", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPreferences.edit();
        mEditor.putString("name", video_name);
        mEditor.putString("url", video_url);
        // commit writes synchronously and blocks the caller until the file is saved.
        mEditor.commit();
    }

}
