// Stand-in for the ad SDK's error type (outside code, not available). Every code is distinct.
package ads.core.error;

public class AdException extends Exception {
    public static final int DEFAULT_ERROR = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int PLAYER_ERROR = 3;
    public static final int UNEXPECTED_ERROR = 4;
    public static final int FILE_NOT_CACHED = 5;
    public static final int FORCE_CLOSED = 6;
    public static final int END_CARD_INVALID_URL = 11;
    public static final int END_CARD_LOAD_ERROR = 12;
    public static final int CLICKABLE_CARD_INVALID_URL = 13;
    public static final int CLICKABLE_CARD_LOAD_ERROR = 14;
    public static final int PRIVACY_CARD_INVALID_URL = 15;
    public static final int PRIVACY_CARD_LOAD_ERROR = 16;
    public static final int PLAY_STORE_LOAD_ERROR = 17;

    private final int errorCode;
    private final String errorDetail;

    public AdException(int errorCode) {
        this(errorCode, null);
    }

    public AdException(int errorCode, String errorDetail) {
        super("ad error " + errorCode + (errorDetail != null ? ": " + errorDetail : ""));
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
