/*
 * Robolectric tests of app-wide behaviour: the Application object and its shared Realm, rebuilding
 * the store when a stored table no longer matches the model, the last video saved to shared
 * preferences, and the launcher's activity transfer. The @After step clears Realm's static default
 * configuration so that one test's setting does not carry into the next.
 */
package com.example.sumit.video_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.example.sumit.video_app.appcontroller.Application;
import com.example.sumit.video_app.pojo.VideoPojo;
import com.example.sumit.video_app.utils.RealmDatabase;
import com.example.sumit.video_app.utils.SharedPreference;

import io.realm.Realm;
import io.realm.VideoPojoRealmProxy;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void forgetDefaultConfiguration() {
        // A new process starts with none; Robolectric keeps static fields from one test to the next
        Realm.setDefaultConfiguration(null);
    }

    @Test
    public void startOpensTheSharedRealmOnDefaultRealm() {
        assertEquals(Application.class, app.getClass());
        // The shared Realm must resolve to default.realm in the app's files folder, which is the
        // stub's name and folder when no other name is set.
        assertEquals(new File(app.getFilesDir(), "default.realm").getAbsolutePath(), Application.realm.getPath());
    }

    @Test
    public void startAfterTheStoredSchemaChangedDeletesTheOldVideos() throws Exception {
        RealmDatabase database = new RealmDatabase();
        database.saveVideo("http://a", "A");
        // transaction is private in Realm, so reflection is used to get the in-memory store behind
        // Application.realm and change its table directly.
        Field transaction = Realm.class.getDeclaredField("transaction");
        transaction.setAccessible(true);
        // An extra size column makes the stored table differ from VideoPojo's two fields, so
        // validation should fail the next time the table is opened.
        VideoPojoRealmProxy.initTable((ImplicitTransaction) transaction.get(Application.realm)).addColumn(ColumnType.STRING, "size");

        Realm.setDefaultConfiguration(null);
        ((Application) app).onCreate();
        database.saveVideo("http://b", "B");
        // Only B is counted because A went with the mismatched table when the store was cleared
        // and rebuilt; a count of 2 would mean no reset happened.
        assertEquals(1, Application.realm.where(VideoPojo.class).findAll().size());
    }

    @Test
    public void saveVideoOverwritesTheLastNameAndUrl() {
        SharedPreference.getInstance().saveVideo(app, "first", "http://first");
        SharedPreference.getInstance().saveVideo(app, "second", "http://second");
        // video_table is the preferences file and name and url are its keys; each save replaces
        // both values.
        SharedPreferences preferences = app.getSharedPreferences("video_table", Context.MODE_PRIVATE);
        assertEquals("second", preferences.getString("name", null));
        assertEquals("http://second", preferences.getString("url", null));
    }

    @Test
    public void launcherTransfersToAnActivityWithAFade() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Bundle bundle = new Bundle();
        bundle.putString("video_url", "http://a");

        // The fade checked below is the pair that MainActivity's onActivityTransfer passes to
        // overridePendingTransition.
        activity.startACVTTransfer(MainActivity.class, bundle, 1);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://a", started.getBundleExtra("bundle").getString("video_url"));
        assertEquals(android.R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(android.R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());

        activity.startACVTTransfer(MainActivity.class, 2);
        // Without a bundle argument, the started intent carries no bundle extra at all, not an
        // empty one.
        assertNull(shadow.getNextStartedActivity().getBundleExtra("bundle"));
    }
}
