/*
 * Config's settings travel as Intent extras under the EXTRA_ keys and onCreate reads them back
 * under the same keys, with the same fallbacks Config starts from, to build one GiraffePlayer; the
 * back key, configuration changes and the pause, resume and destroy callbacks are then passed on
 * to it while it exists.
 */
package tcking.github.com.giraffeplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

/**
 * Stand-in for GiraffePlayer's full-screen player screen (tcking.github.com.giraffeplayer; the
 * library is not served by any registry): own code written from the app's callers.
 * configPlayer(activity)...play(url) opens it; it plays the url through GiraffePlayer.
 */
public class GiraffePlayerActivity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SCALE_TYPE = "scaleType";
    private static final String EXTRA_FULL_SCREEN_ONLY = "fullScreenOnly";
    private static final String EXTRA_RETRY_TIME = "defaultRetryTime";
    private static final String EXTRA_SHOW_NAV_ICON = "showNavIcon";

    private GiraffePlayer player;

    public static Config configPlayer(Activity activity) {
        return new Config(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giraffe_player);
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, R.string.giraffe_player_url_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        player = new GiraffePlayer(this)
                .setTitle(intent.getStringExtra(EXTRA_TITLE))
                .setScaleType(intent.getStringExtra(EXTRA_SCALE_TYPE))
                .setFullScreenOnly(intent.getBooleanExtra(EXTRA_FULL_SCREEN_ONLY, false))
                .setDefaultRetryTime(intent.getLongExtra(EXTRA_RETRY_TIME, 5000))
                .setShowNavIcon(intent.getBooleanExtra(EXTRA_SHOW_NAV_ICON, true));
        player.play(url);
    }

    @Override
    public void onBackPressed() {
        if (player != null && player.onBackPressed()) {
            return;
        }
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
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
    }

    /** The player's settings; play(url) opens the screen. */
    public static class Config {
        private final Context context;
        private String title;
        private String scaleType = IjkVideoView.SCALE_FIT_PARENT;
        private boolean fullScreenOnly;
        private long defaultRetryTime = 5000;
        private boolean showNavIcon = true;

        public Config(Context context) {
            this.context = context;
        }

        public Config setTitle(String title) {
            this.title = title;
            return this;
        }

        public Config setScaleType(String scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Config setFullScreenOnly(boolean fullScreenOnly) {
            this.fullScreenOnly = fullScreenOnly;
            return this;
        }

        public Config setDefaultRetryTime(long defaultRetryTime) {
            this.defaultRetryTime = defaultRetryTime;
            return this;
        }

        public Config setShowNavIcon(boolean showNavIcon) {
            this.showNavIcon = showNavIcon;
            return this;
        }

        public void play(String url) {
            Intent intent = new Intent(context, GiraffePlayerActivity.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_SCALE_TYPE, scaleType);
            intent.putExtra(EXTRA_FULL_SCREEN_ONLY, fullScreenOnly);
            intent.putExtra(EXTRA_RETRY_TIME, defaultRetryTime);
            intent.putExtra(EXTRA_SHOW_NAV_ICON, showNavIcon);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
