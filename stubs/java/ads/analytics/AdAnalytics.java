// Stand-in for the ad SDK's analytics sender (outside code, not available): each event is written
// to the log under the tag AdAnalytics instead of being sent.
package ads.analytics;

import android.util.Log;

import ads.model.AdType;

public class AdAnalytics {

    private static void log(String event) {
        Log.d("AdAnalytics", event);
    }

    public static void sendFinish(String url, boolean playStart) {
        log("sendFinish" + " " + url + " " + playStart);
    }

    public static void sendRetry(String url, int limit) {
        log("sendRetry" + " " + url + " " + limit);
    }

    public static void sendStart(String url) {
        log("sendStart" + " " + url);
    }

    public static void sendTestDeviceAdded() {
        log("sendTestDeviceAdded");
    }

    public static void sendInvalidParam(String key) {
        log("sendInvalidParam" + " " + key);
    }

    public static void sendLoadSuccess(String placementId, String params) {
        log("sendLoadSuccess" + " " + placementId + " " + params);
    }

    public static void sendLoadFailure(String placementId, String params) {
        log("sendLoadFailure" + " " + placementId + " " + params);
    }

    public static void sendUnsupportedOs() {
        log("sendUnsupportedOs");
    }

    public static void sendNoActivity() {
        log("sendNoActivity");
    }

    public static void sendOffline() {
        log("sendOffline");
    }

    public static void sendTooManyAds() {
        log("sendTooManyAds");
    }

    public static void sendDuplicateId(String id) {
        log("sendDuplicateId" + " " + id);
    }

    public static void sendIdTooLong(String id) {
        log("sendIdTooLong" + " " + id);
    }

    public static void sendNoAdIds() {
        log("sendNoAdIds");
    }

    public static void sendRequest(String version, String ids) {
        log("sendRequest" + " " + version + " " + ids);
    }

    public static void sendAdvertisingId(String id) {
        log("sendAdvertisingId" + " " + id);
    }

    public static void sendAdvertisingIdError() {
        log("sendAdvertisingIdError");
    }

    public static void logNotInitialized(AdType type, String id) {
        log("logNotInitialized" + " " + type + " " + id);
    }

    public static void logNotReady(AdType type, String id) {
        log("logNotReady" + " " + type + " " + id);
    }

    public static void logNotLoaded(AdType type, String id) {
        log("logNotLoaded" + " " + type + " " + id);
    }

    public static void reportStart(String url, String creativeId) {
        log("reportStart" + " " + url + " " + creativeId);
    }

    public static void reportFinish(String url, String creativeId) {
        log("reportFinish" + " " + url + " " + creativeId);
    }

    public static void reportPause(String url, String creativeId) {
        log("reportPause" + " " + url + " " + creativeId);
    }

    public static void reportResume(String url, String creativeId) {
        log("reportResume" + " " + url + " " + creativeId);
    }

    public static void reportClick(String url, String creativeId) {
        log("reportClick" + " " + url + " " + creativeId);
    }

    public static void reportReplay(String url, String creativeId) {
        log("reportReplay" + " " + url + " " + creativeId);
    }

    public static void reportSkip(String url, String creativeId) {
        log("reportSkip" + " " + url + " " + creativeId);
    }

    public static void reportError(String url, String creativeId, int code, String detail) {
        log("reportError" + " " + url + " " + creativeId + " " + code + " " + detail);
    }

    public static void reportImpression(String placementId, String url, String creativeId) {
        log("reportImpression" + " " + placementId + " " + url + " " + creativeId);
    }
}
