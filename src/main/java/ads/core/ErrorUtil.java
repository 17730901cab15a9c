/*
 * Two standalone helpers. One renders an exception's stack trace into a String through a
 * StringWriter and PrintWriter pair. The other maps player view error codes onto the SDK error
 * enum, one to one by name.
 */
package ads.core;

import lib.player.view.AdView2;

import com.glossomads.sdk.a_2;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorUtil {

    public static String getStackTraceString(Exception e) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        // The PrintWriter has no auto-flush, so it is flushed before the buffer is read.
        pw.flush();

        return writer.toString();
    }

    public static a_2.a_3 toAdError(AdView2.AdViewError error) {
        a_2.a_3 adError;

        switch (error) {

            // Player preparation error
            case PLAYER_PREPARE_ERROR:
                adError = a_2.a_3.PLAYER_PREPARE_ERROR;
                break;

            case PLAYABLE_ERROR:
                adError = a_2.a_3.PLAYABLE_ERROR;
                break;

            // Media errors, with a default for anything else
            case MEDIA_ERROR_IO:
                adError = a_2.a_3.MEDIA_ERROR_IO;
                break;

            case MEDIA_ERROR_MALFORMED:
                adError = a_2.a_3.MEDIA_ERROR_MALFORMED;
                break;

            case MEDIA_ERROR_SERVER_DIED:
                adError = a_2.a_3.MEDIA_ERROR_SERVER_DIED;
                break;

            case MEDIA_ERROR_TIMED_OUT:
                adError = a_2.a_3.MEDIA_ERROR_TIMED_OUT;
                break;

            case MEDIA_ERROR_UNSUPPORTED:
                adError = a_2.a_3.MEDIA_ERROR_UNSUPPORTED;
                break;

            // Any view error not listed falls here and becomes MEDIA_ERROR_UNKNOWN; a null error
            // throws at the switch, as a Java switch on an enum does.
            default:
                adError = a_2.a_3.MEDIA_ERROR_UNKNOWN;
                break;

        }

        return adError;
    }
}
