/*
 * Runs the About screen. It offers web pages for rules, notices, privacy and the user agreement, a
 * manual update check, a store rating link, hidden debug text on the version line and new-version
 * badges for the two protocols. onCreate fills checkNew from the route parameters, wires every
 * button and builds the update presenter; when checkNew is 1 it checks for an update at once. The
 * protocol badges are refreshed on first display and again each time a "protocols_versions_update"
 * event arrives.
 */
package com.lorrero.lorrero.module.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.version.UpdateVersionBean;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.presenter.configsetting.ConfigSettingPresenter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.LongClickHelper;
import com.lorrero.base.ui.MultiTapDetector;
import com.lorrero.base.ui.web.WebActivity;
import com.lorrero.base.util.DateUtils;
import com.lorrero.lorrero.presenter.UpdatePresenter;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import app.callback.UpdateVersionCallback;
import app.event.NotifyEvent;

import io.rong.imkit.R;

import session.UserSession;

@Route("aboutUs")
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rule) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://app.example/right.html");
            startActivity(intent);

        }else if (id == R.id.postNotice) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://www.app.example/postNotice");
            startActivity(intent);
        } else if (id == R.id.more_private_right) {
            new LorreroRouter()
                    .build("web")
                    .with("url", "https://app.example/privacy.html")
                    .go(this);
            // Opening the privacy page marks it as read in the user session.
            UserSession.getInstance().markPrivacyRead();
        } else if (id == R.id.updateVersion) {
            if (null != updatePresenter) {
                // isUpdateDialogShow is static on BaseActivity, so clearing it here before a
                // manual check changes it for every activity.
                BaseActivity.isUpdateDialogShow = false;
                updatePresenter.checkUpdate();
            }
        } else if (id == R.id.ignore_me) {
            //对app评分
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // Market (or a market app) is not installed.
            }
        } else if (id == R.id.user_right) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://app.example/agreement.html");
            startActivity(intent);
            // Opening the agreement page likewise marks the agreement as read.
            UserSession.getInstance().markAgreementRead();
        }
    }

    /**
     * Defaults to 0; a "check_new" route parameter of 1 makes onCreate check for updates on open.
     */
    @InjectParam(key = "check_new")
    private int checkNew = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before checkNew is read below, or the route parameter would have no effect.
        Router.injectParams(this);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rule).setOnClickListener(this);
        findViewById(R.id.postNotice).setOnClickListener(this);
        findViewById(R.id.more_private_right).setOnClickListener(this);
        findViewById(R.id.updateVersion).setOnClickListener(this);
        findViewById(R.id.ignore_me).setOnClickListener(this);
        findViewById(R.id.user_right).setOnClickListener(this);
        TextView versionTV = findViewById(R.id.title_tv);
        String versionText = "© " + DateUtils.format_yyyy(System.currentTimeMillis()) + " EXAMPLE LTD. VERSION 3.6.1.07";
        versionTV.setText(versionText);
        // A long press on the version text adds the fixed code and SHA strings and the install
        // channel read through ChannelReaderUtil; returning true consumes the long click.
        LongClickHelper.LongClickAttacher.attachLongClick(new Handler(), versionTV, 5000L, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String debugText = String.format("%s\nCODE: %s, SHA: %s, CHANNEL: %s",
                        versionText, "3060107", "7d34f28ce",
                        ChannelReaderUtil.getChannel(getApplicationContext()));
                versionTV.setText(debugText);
                return true;
            }
        });

        // tapping the icon more than 20 times crashes the app on purpose
        new MultiTapDetector(findViewById(R.id.icon), (clickCount, lastClick) -> {
            if (clickCount > 20) {
                throw new RuntimeException("Test Crash");
            }
            // Each tap up to the limit is only logged, with its count and whether it was the last
            // tap.
            LogUtils.v("isLast: " + lastClick + ", count: " + clickCount);
            return null;
        });

        updatePresenter = new UpdatePresenter(new UpdateVersionCallback() {
            @Override
            public void onUpdateVersion(UpdateVersionBean updateVersionBean) {
                // A toast saying this is already the latest version appears only when no newer
                // version is found; otherwise this callback does nothing.
                if (!updateVersionBean.isHaveNewVersion()) {
                    ToastUtils.showShort("已经是最新版本");
                }
            }
        });

        if (checkNew == 1) {
            updatePresenter.checkUpdate();
        }
        // Each event on this key re-reads both protocol badges from the session.
        LiveDataBus.observe(this, "protocols_versions_update", NotifyEvent.class, new BaseLiveObserver<NotifyEvent>() {
            @Override
            public void onEventReceived(@NonNull NotifyEvent notifyEvent) {
                updateAboutUsOptions();
            }
        });
        // Called once directly so the badges match the session before any event arrives.
        updateAboutUsOptions();

        // Created with a null argument; it requests protocol versions only after the observer
        // above is registered.
        ConfigSettingPresenter presenter = new ConfigSettingPresenter(null);
        presenter.loadProtocolsVersions();
    }

    private UpdatePresenter updatePresenter;


    /**
     * Each badge has its own try block, so an exception for one, such as a missing protocols
     * entry, leaves that badge as it was and still updates the other.
     */
    public void updateAboutUsOptions() {
        try {
            findViewById(R.id.more_private_right_new).setVisibility(UserSession.getInstance().getProtocolsVersions().getPrivacy().hasNew() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }
        try {
            findViewById(R.id.more_user_agreement_new).setVisibility(UserSession.getInstance().getProtocolsVersions().getAgreement().hasNew() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }
    }
}
