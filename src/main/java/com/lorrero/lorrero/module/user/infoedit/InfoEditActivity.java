/*
 * A screen that edits the current user's avatar, nickname, intro, sex and location, refilling its
 * views from UserManager on every resume. Nickname and intro open ProfileEditActivity with a type
 * and the current text. Location and sex are picked in bottom dialogs, shown at once, and passed
 * to InfoEditPresenter, whose result callbacks show toasts. An avatar is taken or chosen through
 * PictureSelectorHelp. The resulting file arrives in onActivityResult and is uploaded through the
 * presenter, with a retry dialog if it fails.
 */
package com.lorrero.lorrero.module.user.infoedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.ImageUtils;
import com.lorrero.base.widget.ActionSheetDialog;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.lorrero.common.CommonBottomDialog;
import com.lorrero.lorrero.module.user.profiledit.ProfileEditActivity;
import com.lorrero.picture.lib.help.PictureSelectorHelp;
import com.lorrero.ucrop.R;
import com.chenenyu.router.annotation.Route;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;

@Route("edit_info")
public class InfoEditActivity extends BaseActivity implements View.OnClickListener
        , InfoEditContract.View {

    private UserSimpleDraweeView avatarView;
    private UserNameTextView nameView;
    private TextView introView;
    private TextView sexView;
    private TextView locationView;
    /**
     * The path of the last picked avatar, kept so the retry in onError can upload the same file
     * again.
     */
    private String localAvatarImg;
    private InfoEditContract.Presenter presenter;

    private ActionSheetDialog mActionSheetDialog;


    private void dismissDialog() {
        if (mActionSheetDialog != null) {
            mActionSheetDialog.dismiss();
            mActionSheetDialog = null;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_edit);


        // The avatar row and the avatar image both open the picture choice, and both nickname
        // views open the nickname editor.
        findViewById(R.id.avatar).setOnClickListener(this);
        findViewById(R.id.nickname_1).setOnClickListener(this);
        findViewById(R.id.sex).setOnClickListener(this);
        findViewById(R.id.location).setOnClickListener(this);
        findViewById(R.id.intro).setOnClickListener(this);
        findViewById(R.id.nickname).setOnClickListener(this);

        sexView = (TextView) findViewById(R.id.sex_text);
        locationView = (TextView) findViewById(R.id.location_text);
        nameView = (UserNameTextView) findViewById(R.id.nickname);
        introView = (TextView) findViewById(R.id.intro_text);
        avatarView = (UserSimpleDraweeView) findViewById(R.id.avatar_text);
        avatarView.setOnClickListener(this);


        presenter = new InfoEditPresenter(this);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDetach();
            presenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refilled on each resume, so values that changed while another screen was on top show up
        // on return.
        setData();
    }

    private void setData() {


        nameView.setUser(UserManager.getInstance().getUser());
        introView.setText(UserManager.getInstance().getUser().getIntro());

        locationView.setText(UserManager.getInstance().getUser().getLocation());


        // A sex value of 1 shows the male text; any other value shows the female text.
        sexView.setText(getString(UserManager.getInstance().getUser().getSex() == 1 ? R.string.male_text : R.string.female_text));


        avatarView.setImageURI(ImageUtils.withThumbnail(UserManager.getInstance().getUser().getAvatar()));
    }

    @Override
    public void onClick(View v) {
        // Every branch reads the current user from UserManager at click time, not from the values
        // shown on screen.
        switch (v.getId()) {
            case R.id.avatar_text:
            case R.id.avatar:
                new MaterialDialog.Builder(this)
                        .items(new String[]{getString(R.string.text_mine_friends_take_pic), getString(R.string.text_mine_friends_album)})
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View v, int which, CharSequence t) {

                                // Item 0 is the take-picture entry and passes 2; item 1 is the
                                // album entry and passes 1.
                                if (which == 0) {
                                    new PictureSelectorHelp().selectUserAvatorPic(InfoEditActivity.this, 2);
                                } else if (which == 1) {
                                    new PictureSelectorHelp().selectUserAvatorPic(InfoEditActivity.this, 1);
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.nickname:
            case R.id.nickname_1:
                Intent intent = new Intent(this, ProfileEditActivity.class);
                intent.putExtra("type", ProfileEditActivity.TYPE_NICKNAME);
                // ProfileEditActivity gets the current value under "text" and the field to edit
                // under "type".
                intent.putExtra("text", UserManager.getInstance().getUser().getNickname());
                startActivity(intent);
                break;
            case R.id.intro: {
                Intent intent1 = new Intent(this, ProfileEditActivity.class);
                intent1.putExtra("type", ProfileEditActivity.TYPE_INTRO);
                intent1.putExtra("text", UserManager.getInstance().getUser().getIntro());
                startActivity(intent1);
                break;
            }
            case R.id.location: {
                showEditLocationDialog();
                break;
            }
            case R.id.sex: {
                showEditSexDialog();
                break;
            }
            // The back view's id comes from the imkit resources, not this app's R.
            case io.rong.imkit.R.id.back:
                finish();
                break;
        }
    }


    private void showEditLocationDialog() {
        LocationBottomDialog dialog = new LocationBottomDialog();
        dialog.setListener(new LocationBottomDialog.OnLocationSelectedListener() {
            @Override
            public void onLocationSelected(String location) {
                // The label changes before the presenter replies, and a failed update only shows a
                // toast, leaving the new text in place.
                locationView.setText(location);
                presenter.updateLocation(location);
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    private void showEditSexDialog() {
        final List<String> items = new ArrayList<>(2);
        items.add(getString(R.string.male_text));
        items.add(getString(R.string.female_text));

        CommonBottomDialog dialog = new CommonBottomDialog();
        Bundle bundle = new Bundle();
        // The cast is valid because items was created as an ArrayList.
        bundle.putStringArrayList("list", (ArrayList<String>) items);
        dialog.setArguments(bundle);
        dialog.setOnItemClick(new CommonBottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes items (0 male, 1 female), and the presenter receives the
                // display string, not a code.
                sexView.setText(items.get(position));
                presenter.updateSex(items.get(position));
            }
        });

        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onUpdateSexSuccess() {
        Toast.makeText(this, "性别已更新", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateSexFailed() {
        Toast.makeText(this, "性别更新出错", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onUpdateLocationSuccess() {
        Toast.makeText(this, "居住地已更新", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateLocationFailed() {
        Toast.makeText(this, "居住地更新出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-null file starts an upload and a loading view; any other result is ignored.
        File file = new PictureSelectorHelp().getSingleCutPicFile(requestCode, data);
        if (file != null) {
            String abFilePath = file.getAbsolutePath();
            localAvatarImg = abFilePath;
            presenter.updateAvatar(abFilePath);

            showLoading();
        }
    }

    @Override
    public void onAvatarUpdated(String avatarUrl) {
        dismissMiddleView();
        avatarView.setUser(UserManager.getInstance().getUser());
        Toast.makeText(this, "头像已更新", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onError(String msg) {
        try {
            ConfirmDialog dialog = ConfirmDialog.getInstance("头像更新失败", msg, "重试", "取消");
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onDialogPositiveClick(String tag) {
                    presenter.updateAvatar(localAvatarImg);
                    showProgress("上传头像中...");
                }
            });
            dialog.show(getSupportFragmentManager(), null);
        }catch (Exception e){
        }
    }
}
