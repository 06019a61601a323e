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

        // With deleteRealmIfMigrationNeeded, a schema change wipes the stored videos instead of
        // failing with a migration error.
        RealmConfiguration config = new RealmConfiguration.Builder(this)
                .name("default.realm")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(config);

        // This shared instance is opened after setDefaultConfiguration above runs, so it is opened
        // with that configuration.
        realm = Realm.getInstance(this);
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
