/*
 * Hosts a GiraffePlayer on a screen with no title bar, set up from a Parcelable Config read from
 * the "config" intent extra. Callers start it either with play(activity, url, title), or by
 * chaining setters on configPlayer(activity) and finishing with start(url). onCreate unpacks the
 * Config, configures the player and starts playback; if there is no usable URL it only shows a
 * toast and leaves player null. Back presses, configuration changes and lifecycle callbacks are
 * forwarded to the player only when it exists. Pause and resume also report to the analytics
 * agent.
 */
package com.lorrero.video.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.video.R;
import com.umeng.analytics.MobclickAgent;

import tcking.github.com.giraffeplayer.GiraffePlayer;

public class VideoPlayerActivity extends BaseActivity {

    GiraffePlayer player;

    /**
     * Returns a fresh builder bound to the calling activity. Nothing is launched until start(url)
     * is called on it.
     */
    public static Config configPlayer(Activity activity) {
        return new Config(activity);
    }

    /**
     * At least one argument is needed, because url[0] is read unchecked. An optional second
     * argument becomes the title, and anything after that is ignored. For example, play(a, "u",
     * "T") launches with url "u" and title "T".
     */
    public static void play(Activity activity, String... url) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        Config config = new Config(activity);
        config.url = url[0];
        // The plain "url" and "title" extras are written as well, but onCreate reads only the
        // "config" extra.
        intent.putExtra("url", url[0]);
        if (url.length > 1) {
            intent.putExtra("title", url[1]);
            config.title = url[1];
        }
        intent.putExtra("config", config);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // If the player reports that it handled the back press, the activity stays open.
        if (player != null && player.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        /** 设置布局文件 **/
        setContentView(R.layout.giraffe_player);
        // The extra is null when the activity is launched without it. player then stays null,
        // which is why every later callback checks for null first.
        Config config = getIntent().getParcelableExtra("config");
        if (config != null && !TextUtils.isEmpty(config.url)) {
            player = new GiraffePlayer(this);
            player.setTitle(config.title);
            player.setDefaultRetryTime(config.delay);
            player.setFullScreenOnly(config.autoPlay);
            // A null or empty scale type falls back to "fitParent".
            player.setScaleType(TextUtils.isEmpty(config.scaleType) ? "fitParent" : config.scaleType);
            // Sets the title a second time, mapping null to an empty string, so this value
            // replaces the one set above.
            player.setTitle(TextUtils.isEmpty(config.title) ? "" : config.title);
            player.setShowNavIcon(config.showTopBar);
            player.play(config.url);
            // Orientation is pinned to portrait only when landscape is false; otherwise it is left
            // unchanged.
            if (!config.landscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            Toast.makeText(this, R.string.giraffe_player_url_empty, Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking for analytics, paired with the onResume call below.
        MobclickAgent.onPause(this);
        if (player != null) player.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (player != null) player.onResume();
    }

    /**
     * A builder that is also Parcelable, so the same object both collects the options and travels
     * inside the launch intent. Only the option fields are parceled; the activity reference and
     * the static flag are not.
     */
    public static class Config implements Parcelable {
        /**
         * Used only by start(). A copy rebuilt from a Parcel has a null context, so start must be
         * called on the instance created with an Activity.
         */
        private Activity context;
        private String scaleType;
        private boolean autoPlay;
        /**
         * The default value 5000 is passed to the player as its retry time.
         */
        private long delay = 5000;
        private String title;
        private String url;
        private boolean showTopBar = true;
        /**
         * false keeps the player in portrait.
         */
        private boolean landscape = true;

        private static boolean sAutoFinish = true;

        /**
         * Writes a static field, so the change is seen by every Config, not just this one. It
         * returns this so calls can be chained.
         */
        public Config setStaticFlag(boolean autoFinish){
            sAutoFinish = autoFinish;
            return this;
        }

        /**
         * Stores the URL and launches the player with this object as the "config" extra. A null or
         * empty URL ends in the toast branch of onCreate.
         */
        public void start(String url) {
            this.url = url;
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("config", this);
            context.startActivity(intent);
        }

        public Config setLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public Config setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Config setTitle(String title) {
            this.title = title;
            return this;
        }

        public Config(Activity context) {
            this.context = context;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor exactly.
            // Each boolean is written as one byte, 1 for true and 0 for false.
            dest.writeString(this.scaleType);
            dest.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
            dest.writeLong(this.delay);
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeByte(this.showTopBar ? (byte) 1 : (byte) 0);
            dest.writeByte(this.landscape ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the fields in the same order they were written. Any nonzero byte counts as true.
         */
        private Config(Parcel in) {
            this.scaleType = in.readString();
            this.autoPlay = in.readByte() != 0;
            this.delay = in.readLong();
            this.title = in.readString();
            this.url = in.readString();
            this.showTopBar = in.readByte() != 0;
            this.landscape = in.readByte() != 0;
        }

        /**
         * getParcelableExtra needs this factory to rebuild a Config on the receiving side.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel source) {
                return new Config(source);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }
}
