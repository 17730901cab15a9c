/*
 * An intermediate screen that shows a spinner and, on a background thread, waits until the current
 * task holds the expected number of activities. Then it starts the next screen and finishes
 * itself. onCreate reads the caller's class name from the "className" extra, shows the dialog and
 * starts the thread. onDestroy interrupts that thread. Coming from DressUpActivity it opens
 * StreetActivity. Coming from the showcase or shop screens it opens nothing and only finishes. Any
 * other caller gets DressUpActivity.
 */
package com.fensafen.halcon.candygirl;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

public class ScreenChangesControlActivity extends BaseActivity {

    /**
     * 処理中ダイアログ
     */
    ProgressDialog progressDialog = null;
    /**
     * Caller's class name from the "className" extra; null when the extra is absent. A null never
     * equals any class name, so it takes the DressUpActivity branch.
     */
    private String className = "";
    /**
     * Runs navigateToNextScreen; onDestroy interrupts it.
     */
    private Thread screenChanger = null;

    /**
     * 画面切り替え処理
     */
    private void navigateToNextScreen() {
        try {
            // ショーケース画面・ショップ画面以外から来た場合
            int expectedActivityCount = 1;
            // numActivities counts this screen too, so 2 means exactly one other activity remains
            // beneath it in the task.
            if (ShowcaseActivity.class.getName().equals(className) || ShopActivity.class.getName().equals(className)) {
                // ショーケース画面・ショップ画面から来た場合
                expectedActivityCount = 2;
            }
            ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
            boolean repeatFlg = true;
            int waitTime = 0;

            // タスク内のアクティビティ数が想定数になるまで待機（最大3秒）
            while (repeatFlg) {
                // Polls every 300 ms. The limit check runs after the task check, so waiting stops
                // after 3300 ms (11 polls) at most. The interrupt from onDestroy ends it without
                // navigating.
                Thread.sleep(300);
                waitTime = waitTime + 300;

                // Looks at up to 10 running tasks, but only the entry whose id equals this
                // activity's task id is checked.
                List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(10);
                if (runningTasks != null) {
                    for (ActivityManager.RunningTaskInfo rti : runningTasks) {
                        if (rti.id == getTaskId() && rti.numActivities == expectedActivityCount) {
                            repeatFlg = false;
                        }
                    }
                }

                // A timeout is not treated as failure: the code below navigates exactly as if the
                // count had matched.
                if (waitTime > 3000) {
                    repeatFlg = false;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Returning here also skips the dialog dismissal and finish() below, since the screen
            // is already being destroyed.
            return;
        }

        // Intent呼び出し
        Log.d("debug", DressUpActivity.class.getName());

        // Example: className "…DressUpActivity" opens StreetActivity; "…ShopActivity" matches
        // neither branch and only finishes.
        if (DressUpActivity.class.getName().equals(className)) {
            Log.d("debug", "DressUpActivity -> StreetActivity");
            Intent nextIntent = new Intent(getApplicationContext(), StreetActivity.class);
            startActivity(nextIntent);
        // ショーケース画面、もしくはショップ画面から来ていない場合は着替え画面へ
        } else if (!ShowcaseActivity.class.getName().equals(className) && !ShopActivity.class.getName().equals(className)) {
            Log.d("debug", "StreetActivity -> DressUpActivity");
            Intent nextIntent = new Intent(getApplicationContext(), DressUpActivity.class);
            // Opens the dress-up screen with NewPeopleFlg false and ID -1.
            nextIntent.putExtra("NewPeopleFlg", false);
            nextIntent.putExtra("ID", -1);
            startActivity(nextIntent);
        }

        // 処理中ダイアログを廃棄
        if(null != progressDialog && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No content view is set, so the spinner dialog is the only thing this screen shows.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //遷移元クラス名を取得
        className = getIntent().getStringExtra("className");

        // ダイアログ表示
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the back key cannot close the spinner while the thread waits.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // 次画面への遷移をスレッドで実行
        screenChanger = new Thread(new Runnable() {
            @Override
            public void run() {
                navigateToNextScreen();
            }
        });
        screenChanger.start();
    }

    /**
     * 画面の終了
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the wait loop through InterruptedException so no next screen is started after
        // destruction.
        screenChanger.interrupt();
    }
}
