package com.example.sumit.video_app.utils;

import android.app.Activity;

import com.example.sumit.video_app.appcontroller.Application;
import com.example.sumit.video_app.pojo.VideoPojo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * this class define the database operation that are done using realm
 */
public class RealmDatabase {

    /**
     * save the video in realm database
     * @param video_url
     * @param video_name
     */
    public void saveVideo(String video_url, String video_name)
    {
        Realm realm = Application.realm;
        realm.beginTransaction();

        // Every stored video is reloaded and written back together with the new one.
        // copyToRealmOrUpdate matches rows by the video_url primary key, so saving an existing url
        // only updates its name.
        ArrayList<VideoPojo> mPojoArrayList = new ArrayList<VideoPojo>(realm.where(VideoPojo.class).findAll());

        if(mPojoArrayList != null)
        {
            VideoPojo mPojo = new VideoPojo();
            mPojo.setVideo_name(video_name);
            mPojo.setVideo_url(video_url);
            mPojoArrayList.add(mPojo);
            realm.copyToRealmOrUpdate(mPojoArrayList);
        }else
        {
            VideoPojo mPojo = new VideoPojo();
            mPojo.setVideo_name(video_name);
            mPojo.setVideo_url(video_url);
            mPojoArrayList.add(mPojo);
            realm.copyToRealm(mPojoArrayList);
        }

        realm.commitTransaction();
    }

    /**
     * for getting all the details of the video stored in realm
     * @param mActivity
     * @return the stored videos
     */
    public ArrayList<VideoPojo> getVideosList(Activity mActivity)
    {

        // This opens its own instance from the activity rather than using the shared
        // Application.realm; the list holds objects bound to that instance.
        Realm realm = Realm.getInstance(mActivity);
        ArrayList<VideoPojo> mPojoArrayList = new ArrayList<VideoPojo>(realm.where(VideoPojo.class).findAll());

        return mPojoArrayList;
    }

    /**
     * this method is used to delete the video from database according to url, this method is
     * called when user try to delete the video.
     * @param mActivity
     * @param position
     */
    public void deleteVideo(Activity mActivity, int position)
    {
        Realm realm = Application.realm;
        realm.beginTransaction();

        // position indexes the full findAll result in its default order, which must match the list
        // the user sees; an out-of-range position throws IndexOutOfBoundsException.
        ArrayList<VideoPojo> mPojoArrayList = new ArrayList<VideoPojo>(realm.where(VideoPojo.class).findAll());
        RealmResults<VideoPojo> result = realm.where(VideoPojo.class).equalTo("video_url", mPojoArrayList.get(position).getVideo_url()).findAll();
        // clear deletes every row with that url from the database, not just from the result list.
        result.clear();
        realm.commitTransaction();
    }
}
