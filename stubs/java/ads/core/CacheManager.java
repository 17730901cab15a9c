// Stand-in for the ad SDK's media cache (outside code, not available): an ad's media is a file in
// the app's cache dir, named from its URL and placement.
package ads.core;

import android.content.Context;

import ads.core.error.AdException;

import java.io.File;
import java.io.IOException;

public class CacheManager {
    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public String getCacheDirPath() {
        Context context = AdsManager.getAppContext();
        return context != null ? context.getCacheDir().getPath() : null;
    }

    private File fileFor(String url, String placementId) {
        return new File(getCacheDirPath(), "ad_" + Integer.toHexString((url + "|" + placementId).hashCode()));
    }

    // Stores the media of a blank ad; false when it cannot be written.
    public boolean store(String url, String placementId) {
        if (getCacheDirPath() == null) {
            return false;
        }
        try {
            File file = fileFor(url, placementId);
            return file.isFile() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public boolean isCached(String url, String placementId) {
        return getCacheDirPath() != null && fileFor(url, placementId).isFile();
    }

    public File getCachedFile(String url, String placementId) throws AdException {
        if (!isCached(url, placementId)) {
            throw new AdException(AdException.FILE_NOT_CACHED, url);
        }
        return fileFor(url, placementId);
    }
}
