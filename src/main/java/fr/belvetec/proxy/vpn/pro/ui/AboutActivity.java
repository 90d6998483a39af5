/*
 * Shows an About screen with a toolbar back button, a logo revealed through a ClipDrawable, and an
 * app name plus version label. onCreate builds the views, then posts message 2 to the main-thread
 * Handler, which starts a Timer and fades in the label. The Timer's background thread posts
 * message 1 every 50 ms. For each one, the Handler raises the clip level by 200 on the main
 * thread, until the level reaches 10000 and the timer cancels itself.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import fr.belvetec.proxy.vpn.pro.R;

import java.util.Timer;
import java.util.TimerTask;

public class AboutActivity extends BaseActivity {

    private ImageView img_logo;
    private TextView tv_app_info;

    private ClipDrawable mDrawable;
    private Timer timer = null;
    private Animation animation;

    /**
     * A Handler built without a Looper argument binds to the thread that creates the activity. So
     * the clip updates and label changes both run on the UI thread, not on the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Example: from level 0, fifty steps of 200 reach the maximum of 10000, which
                // takes about 2.5 seconds at one tick every 50 ms.
                mDrawable.setLevel(mDrawable.getLevel() + 200);
            } else if (msg.what == 2) {
                startClipDrawable();
                tv_app_info.setVisibility(View.VISIBLE);
                tv_app_info.startAnimation(animation);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initToolbar();

        initView();

        // Queuing the message instead of calling startClipDrawable directly defers the animation
        // until onCreate has returned.
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.return_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv_toolbar_title.setText(getResources().getString(R.string.menu_title_about));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initView() {
        img_logo = findViewById(R.id.img_logo);
        // The logo's drawable must be a ClipDrawable in the layout, or this cast throws.
        mDrawable = (ClipDrawable) img_logo.getDrawable();

        tv_app_info = findViewById(R.id.tv_app_info);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            tv_app_info.setText(getResources().getString(R.string.app_name) + " v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    }

    private void startClipDrawable() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                // Cancelling from inside run stops further ticks once the level reaches 10000, the
                // ClipDrawable maximum.
                if (mDrawable.getLevel() >= 10000) {
                    timer.cancel();
                }
            }
        }, 0, 50);
    }
}
