package com.example.sumit.video_app.appcontroller;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class Application extends android.app.Application
{
    public static Realm realm;
    /*
     * initialize the realm instance in oncreate of application.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();

        // This shared instance is opened before setDefaultConfiguration below runs, so moving
        // these steps changes which configuration it is opened with.
        realm = Realm.getInstance(this);

        // With deleteRealmIfMigrationNeeded, a schema change wipes the stored videos instead of
        // failing with a migration error.
        RealmConfiguration config = new RealmConfiguration.Builder(this)
                .name("default.realm")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(config);
    }

    /**
     * Each call returns a new object, not the running application; getRealm still works because
     * realm is static.
     */
    public static Application getInstance()
    {
        return new Application();
    }

    /**
     * return realm instance
     * @return the shared realm instance
     */
    public Realm getRealm()
    {
        return realm;
    }
}
