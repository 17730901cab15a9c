// Stand-in for the ad SDK's public native ad view (outside code, not available): it forwards to
// NativeMovieAdView, whose members are protected to other packages.
package com.glossomads.sdk;

import android.app.Activity;

import ad.overlay.AdSession;
import ad.overlay.NativeMovieAdView;

import java.io.File;

public class g_2 extends NativeMovieAdView {

    public g_2(Activity activity, int width, int height) {
        super(activity, width, height);
    }

    public void c() {
        releaseResources();
    }

    public void g() {
        pause();
    }

    public void e() {
        play();
    }

    public void f() {
        resume();
    }

    public void a(String adUrl, AdSession session, File movieFile) {
        loadAd(adUrl, session, movieFile);
    }

    public void a(int width, int height) {
        resize(width, height);
    }
}
