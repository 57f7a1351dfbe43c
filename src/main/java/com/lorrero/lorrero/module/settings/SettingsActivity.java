/*
 * Presents the app settings screen. onCreate wires each row to onClick, shows the current cache
 * size and a protocol-update badge, and adds debug switches on debuggable builds. A row either
 * opens another screen, starts a customer-service chat, or shows a ConfirmDialog whose tag
 * ("logout" or "clear") comes back through onDialogPositiveClick to run the action. onResume
 * rereads the watermark position, network video quality and auto-play choice from UserManager, so
 * labels changed on the sub-screens are current when the user returns.
 */
package com.lorrero.lorrero.module.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.user.UserManager;

import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.BuildConfigUtils;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.base.utils.glide.GlideUtil;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.module.user.accountsecurity.AccountSecurityActivity;
import com.lorrero.lorrero.module.user.privacy.PrivacyActivity;
import com.lorrero.feed.ui.feed.setting.SettingWaterMarkPositionActivity;
import com.lorrero.user.ui.setting.VideoAutoPlaySettingActivity;
import com.chenenyu.router.annotation.Route;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import java.io.File;

import app.context.AppContextHolder;

import app.event.NotifyEvent;

import session.UserSession;

import kotlin.Pair;

import cache.CacheManager;

import storage.CacheUtils;

import com.lorrero.lorrero.model.rest.DataCenter;

@Route("setting")
public class SettingsActivity extends BaseActivity implements View.OnClickListener, ConfirmDialog.ConfirmDialogListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.accountsecurity).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        findViewById(R.id.info).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        findViewById(R.id.service).setOnClickListener(this);
        findViewById(R.id.watermark_position).setOnClickListener(this);
        findViewById(R.id.rl_video_quality_in_network).setOnClickListener(this);
        findViewById(R.id.rl_video_auto_play).setOnClickListener(this);
        // Computed once here and recomputed only after a clear, not on resume.
        getCacheSize();
        // Tied to this activity's lifecycle; each protocols_versions_update event re-evaluates the
        // new-version badge, and the direct call below sets its initial state.
        LiveDataBus.observe(this, "protocols_versions_update", NotifyEvent.class, new BaseLiveObserver<NotifyEvent>() {
            @Override
            public void onEventReceived(@NonNull NotifyEvent value) {
                updateAboutUsOption();
            }
        });
        updateAboutUsOption();
        if (BuildConfigUtils.isCanDebug()){
            setDebugInfo();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Stays null for actions that open their own UI (dialogs, router, chat); only the cases
        // that set it reach startActivity below.
        Intent intent = null;
        switch (v.getId()){
            case io.rong.imkit.R.id.back:
                finish();
                break;
            case R.id.accountsecurity:
                intent = new Intent(this, AccountSecurityActivity.class);
                break;
            case  R.id.logout:
                // The tag given to show() is the key onDialogPositiveClick switches on, so the two
                // must match.
                ConfirmDialog.getInstance("退出当前账号？",null,"退出","取消")
                        .show(getSupportFragmentManager(),"logout");
                break;
            case  R.id.clear:
                ConfirmDialog.getInstance("清除缓存？",null,"清除","取消")
                        .show(getSupportFragmentManager(),"clear");
                break;
            case R.id.info:
                intent=new Intent(this, AboutUsActivity.class);
                break;
            case R.id.privacy:
                intent = new Intent(this, PrivacyActivity.class);
                break;
            case R.id.service:
                // Opens a private IM conversation whose target id is the EasyAES-encrypted form of
                // "1", titled with the customer string resource.
                RongIM.getInstance().startPrivateChat(this, EasyAES.encryptString(String.valueOf(1)),getString(R.string.customer));
                break;
            case R.id.watermark_position:
                intent = new Intent(this, SettingWaterMarkPositionActivity.class);
                break;
            case R.id.rl_video_quality_in_network:
                new LorreroRouter().build("video_quality_in_network").go(this);
                break;
            case R.id.rl_video_auto_play:
                intent = new Intent(this, VideoAutoPlaySettingActivity.class);
                break;
            default:
                break;
        }
        if (intent!=null){
            startActivity(intent);
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        // Only the positive button acts here; unknown tags fall to default and do nothing.
        switch (tag){
            case "logout":
                // Logs out through DataCenter with true, then confirms with a toast while this
                // screen stays open.
                DataCenter.getInstance().logout(true);
                Toast.makeText(this,"帐号已退出",Toast.LENGTH_SHORT).show();
                break;
            case "clear":
                // Clears every store that getCacheSize counts (app cache, the external images
                // directory, CacheManager, Glide), then recomputes so the label shows the new
                // total.
                CacheUtils.clearAppCache(this);
                CacheUtils.deleteFile(new File(getExternalCacheDir(),"images"));
                CacheManager.getAppCache().clearAll();
                GlideUtil.Companion.getInstances().clearImageAllCache(AppContextHolder.getContext());
                Toast.makeText(this,"缓存已清空",Toast.LENGTH_SHORT).show();
                getCacheSize();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads these settings on every return to the foreground, because the watermark,
        // video-quality and auto-play screens opened from here change them.
        MobclickAgent.onResume(this);
        getWaterPosition();
        getVideoQualityInNetWork();
        getAutoPlayName();
    }

    /**
     * Sums the bytes of the external cache "images" directory, the CacheManager disk cache and
     * Glide's cache, then shows the formatted total.
     */
    private void getCacheSize(){
        TextView tvCache = findViewById(R.id.cache);
        long size = 0;
        size += CacheUtils.getDirSize(new File(getExternalCacheDir(), "images"));
        // Flushes pending disk-cache writes first so that getSize includes them.
        CacheManager.getInstance().getDiskCache().flush();
        size += CacheManager.getInstance().getDiskCache().getSize();
        size += GlideUtil.Companion.getInstances().getCacheSize(AppContextHolder.getContext());
        tvCache.setText(String.valueOf(CacheUtils.formatSize(size)));
    }

    private void getWaterPosition(){
        // Positions 0, 1 and 2 map to bottom-left, bottom-centre and bottom-right labels; any
        // other value leaves the label empty.
        int position = UserManager.getInstance().getWaterMarkPosition();
        String txt_position = "";
        switch (position) {
            case 0:
                txt_position = "左下角";
                break;
            case 1:
                txt_position = "居中下方";
                break;
            case 2:
                txt_position = "右下角";
                break;
            default:
                    break;
        }
        ((TextView) findViewById(R.id.water_mark_position)).setText(txt_position);

    }

    private void getVideoQualityInNetWork() {
        String videoQuality = UserManager.getInstance().getVideoQualityInNetwork();
        ((TextView) findViewById(R.id.video_quality_in_network)).setText(videoQuality);
    }

    private void getAutoPlayName() {
        // Reads the stored auto-play code, defaulting to the code at index 1 of the shared
        // title/code list, then scans that list for the pair with the same code and shows its
        // title; if no code matches, the label is empty.
        String name = "";
        int autoPlayState = UserManager.getInstance().getVideoAutoPlay(
                VideoAutoPlaySettingActivity.getAUTO_PLAY_TITLE_CODE_ARRAY().get(1).getSecond());
        for (Pair<String, Integer> findState :
                VideoAutoPlaySettingActivity.getAUTO_PLAY_TITLE_CODE_ARRAY()) {
            if (findState.getSecond() == autoPlayState) {
                name = findState.getFirst();
                break;
            }
        }
        ((TextView) findViewById(R.id.video_auto_play_tv)).setText(name);
    }

    /**
     * Shows the debug panel with an API-environment switch and an SSL switch, both persisted
     * through BuildConfigUtils.
     */
    private void setDebugInfo() {
        findViewById(R.id.setting_debug_info).setVisibility(View.VISIBLE);
        boolean testApi = BuildConfigUtils.isTest();
        final TextView apiAddressView = findViewById(R.id.api_address);
        SwitchCompat apiChangeSwitch = findViewById(R.id.api_change_switch);
        // The listener is attached before setChecked below, so if that call changes the state,
        // this callback runs and re-saves the address and label.
        apiChangeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked selects the test API, unchecked the production one; the chosen address
                // is stored under "api_address" and shown beside the switch.
                if (isChecked) {
                    BuildConfigUtils.setTestApi(true);
                    StringUtils.saveString("api_address", "http://api.test.app.example");
                    apiAddressView.setText("http://api.test.app.example");
                } else {
                    BuildConfigUtils.setTestApi(false);
                    StringUtils.saveString("api_address", "https://api.app.example");
                    apiAddressView.setText("https://api.app.example");
                }
            }
        });
        if (BuildConfigUtils.isCanDebug()) {
            apiChangeSwitch.setVisibility(View.VISIBLE);
            apiChangeSwitch.setChecked(testApi);
        } else {
            apiChangeSwitch.setVisibility(View.GONE);
            apiChangeSwitch.setChecked(false);
        }
        SwitchCompat switchSSL = findViewById(R.id.switch_ssl);
        switchSSL.setVisibility(View.VISIBLE);
        // The state is set before the listener is attached, so opening the screen does not trigger
        // the toast.
        switchSSL.setChecked(BuildConfigUtils.getSSLOn());
        switchSSL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BuildConfigUtils.setSSL(isChecked);
                Toast.makeText(getBaseContext(), "设置已生效，可能需要重启 App 和 工具", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Public so the LiveDataBus observer can call it. It returns early when the layout has no
     * new_version_tip view, and otherwise shows the tip only while the session reports protocols
     * still to be read.
     */
    public void updateAboutUsOption() {
        View someView = findViewById(R.id.new_version_tip);
        if (someView == null) return;
        someView.setVisibility(UserSession.getInstance().getProtocolsVersions().haveProtocolsNeedRead()?View.VISIBLE : View.GONE);
    }
}
