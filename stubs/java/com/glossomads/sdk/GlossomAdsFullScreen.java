// Stand-in for the ad SDK's full-screen ad activity (outside code, not available). It hosts a
// SugarAdView for the show that AdEvents holds, and closes when the view has finished.
package com.glossomads.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import ad.overlay.AdController;
import ad.overlay.AdSession;
import ad.overlay.SugarAdView;

import ads.core.AdEvents;
import ads.model.AdConfig;
import ads.model.AdType;

public class GlossomAdsFullScreen extends Activity {
    private SugarAdView adView;
    private boolean viewFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdController controller = AdEvents.getInstance().getController();
        String placementId = AdEvents.getPlacementId();
        AdConfig config = AdEvents.getConfig();

        if (config == null || !controller.canPlay(placementId, config.getAdType())) {
            AdEvents.release();
            finish();
            return;
        }

        controller.start(placementId, config, AdEvents.getCallback(), AdEvents.getPosition(), AdEvents.getAlignment());
        controller.startPlayback();
        AdSession session = controller.getSession();

        // The session's size slots: the whole screen, or a 16:9 strip for a billboard.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        session.setPlayedMillis(dm.widthPixels);
        session.setDuration(config.getAdType() == AdType.BILL_BOARD ? dm.widthPixels * 9 / 16 : dm.heightPixels);

        adView = new SugarAdView(this, session);
        adView.setSugarAdViewListener(new SugarAdView.ViewListener() {
            @Override
            public void onFinished() {
                viewFinished = true;
                finish();
            }

            @Override
            public void onPrepared() {
                adView.startPlayback();
            }
        });

        // A skip-enabled view puts itself in a window of its own.
        if (!session.isSkipEnabled()) {
            setContentView(adView);
        }
        adView.prepare();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving before the view has finished is a forced close.
        if (adView != null) {
            if (!viewFinished) {
                adView.forceClose(true);
            }
            adView.reset();
            adView = null;
            AdEvents.release();
        }
        super.onDestroy();
    }
}
