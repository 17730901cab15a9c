// Stand-in for the ad SDK's logger: writes to the Android log. Kotlin, so that Java callers reach
// it as LogUtil.Companion and Kotlin callers as LogUtil.
package jp.tjkapp.adfurikunsdk.moviereward

import android.util.Log

class LogUtil {
    companion object {
        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun debug_e(tag: String, message: String) {
            Log.e(tag, message)
        }

        fun debug_w(tag: String, message: String) {
            Log.w(tag, message)
        }

        fun detail(tag: String, message: String) {
            Log.v(tag, message)
        }

        fun detail_i(tag: String, message: String) {
            Log.i(tag, message)
        }
    }
}
