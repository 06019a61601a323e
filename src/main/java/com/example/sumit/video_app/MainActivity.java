/*
 * An activity whose only code of its own is the fade-in, fade-out pair it applies in
 * onActivityTransfer.
 */
package com.example.sumit.video_app;

/**
 * The launcher activity: the screen the app starts on.
 */
public class MainActivity extends Parent_Activity_top_Transparent {

    //Fades from this screen into the one just started
    @Override
    void onActivityTransfer(int req_code) {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
