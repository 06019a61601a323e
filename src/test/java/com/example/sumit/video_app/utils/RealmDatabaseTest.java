/*
 * Robolectric tests of RealmDatabase's save, list and delete methods against the in-memory Realm
 * stub, plus the VideoPojo proxy's JSON import, equality and toString. storedVideos turns the list
 * into "name url" strings in list order, so each assertion checks both content and order.
 */
package com.example.sumit.video_app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.util.JsonReader;

import com.example.sumit.video_app.MainActivity;
import com.example.sumit.video_app.appcontroller.Application;
import com.example.sumit.video_app.pojo.VideoPojo;

import io.realm.Realm;
import io.realm.VideoPojoRealmProxy;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmDatabaseTest {

    private final RealmDatabase database = new RealmDatabase();
    /**
     * getVideosList and deleteVideo take an activity, so a MainActivity is built and set up for
     * each test instance.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void forgetDefaultConfiguration() {
        // A new process starts with none; Robolectric keeps static fields from one test to the next
        Realm.setDefaultConfiguration(null);
    }

    private List<String> storedVideos() {
        List<String> videos = new ArrayList<String>();
        for (VideoPojo video : database.getVideosList(activity)) {
            videos.add(video.getVideo_name() + " " + video.getVideo_url());
        }
        return videos;
    }

    @Test
    public void savingAStoredUrlAgainOnlyRenamesIt() {
        database.saveVideo("http://a", "A");
        database.saveVideo("http://b", "B");
        database.saveVideo("http://a", "A2");
        // A2 stays first, ahead of B, so saving a repeated url updates the existing video in place
        // instead of adding a row at the end.
        assertEquals(Arrays.asList("A2 http://a", "B http://b"), storedVideos());
        assertThrows(IllegalArgumentException.class, () -> database.saveVideo(null, "no url"));
    }

    @Test
    public void deleteVideoRemovesTheVideoAtThatPosition() {
        database.saveVideo("http://a", "A");
        database.saveVideo("http://b", "B");
        database.deleteVideo(activity, 0);
        assertEquals(Arrays.asList("B http://b"), storedVideos());
        // After one delete, a single video remains at position 0, so position 1 is out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> database.deleteVideo(activity, 1));
    }

    @Test
    public void jsonReusesAStoredUrlAndSkipsUnknownKeys() throws Exception {
        database.saveVideo("http://a", "A");
        Realm realm = Application.realm;
        // These proxy calls bypass RealmDatabase, so the test opens and commits the write itself.
        realm.beginTransaction();
        VideoPojoRealmProxy.createOrUpdateUsingJsonObject(realm, new JSONObject("{\"video_url\":\"http://a\",\"video_name\":null}"), true);
        // The stream form appends a new row for C and skips the size key, which VideoPojo has no
        // field for.
        VideoPojoRealmProxy.createUsingJsonStream(realm, new JsonReader(new StringReader("{\"size\":3,\"video_name\":\"C\",\"video_url\":\"http://c\"}")));
        realm.commitTransaction();
        assertEquals(Arrays.asList(" http://a", "C http://c"), storedVideos());
    }

    @Test
    public void storedVideosAreEqualByRowAndPrintTheirFields() {
        database.saveVideo("http://a", "A");
        database.saveVideo("http://b", "B");
        VideoPojo first = database.getVideosList(activity).get(0);
        VideoPojo again = database.getVideosList(activity).get(0);
        // Objects from two separate fetches of row 0 compare equal and have equal hashes because
        // both stand for the same row.
        assertEquals(first, again);
        assertEquals(first.hashCode(), again.hashCode());
        assertNotEquals(first, database.getVideosList(activity).get(1));
        assertEquals("VideoPojo = [{video_name:A},{video_url:http://a}]", first.toString());
        database.deleteVideo(activity, 0);
        // Once its row is deleted, the object still held prints Invalid object instead of its
        // fields.
        assertEquals("Invalid object", first.toString());
    }
}
