package com.example.sumit.video_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class Parent_Activity_top_Transparent extends AppCompatActivity {

    //Starts the given activity and notifies the subclass with the request code
    public void startACVTTransfer(Class<?> cls, int req_code) {

        startActivity(new Intent(Parent_Activity_top_Transparent.this, cls));
        // The subclass hook runs as soon as the start request is made, not once the new activity
        // is shown; req_code is passed through unchanged.
        onActivityTransfer(req_code);
    }

    //Starts the given activity with a bundle extra and notifies the subclass with the request code
    public void startACVTTransfer(Class<?> cls, Bundle b, int req_code) {

        // The bundle is stored under the key "bundle", so the started activity must read it back
        // with that same key.
        startActivity(new Intent(Parent_Activity_top_Transparent.this, cls).putExtra("bundle", b));
        onActivityTransfer(req_code);


    }

    //Called after an activity has been started
    abstract void onActivityTransfer(int req_code);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
