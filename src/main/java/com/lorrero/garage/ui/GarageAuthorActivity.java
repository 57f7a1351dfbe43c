/*
 * Screen where the user picks or shows a car and photographs two documents, a licence (request
 * code 1) and a car picture (request code 2), then submits them through
 * GarageCarPresenter.addGarage. If the garage_bean_str extra yields a GarageBean, the car is fixed
 * and only the licence is required. Otherwise a car from chose_car_bean_str must be present.
 * Photos come back from CropActivity through onActivityResult and are kept as file paths. Upload
 * progress goes from the upload listener through the Handler to the progress view, and the
 * presenter callbacks reset isUploading or leave the screen.
 */
package com.lorrero.garage.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2;
import com.lorrero.base.ui.web.WebActivity;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.upyun.LorreroUploadUtil;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.TipsDialog;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageCarPresenter;
import com.lorrero.garage.widget.UploadpRrogressView;
import com.lorrero.picture.lib.CropActivity;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;
import com.lorrero.garage.view.GarageCarView;
import app.event.CarInfo;
import com.keven.ripple.ripple.RippleCreator;

@Route("garage_author")
public class GarageAuthorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These request codes are sent to CropActivity and matched in onActivityResult.
     * takeLicensePhoto also uses them to choose the hint text.
     */
    private static int LICENCE_REQUEST_CODE = 1;
    private static int LICENCE_CAR_REQUEST_CODE = 2;
    /**
     * An empty path means that photo has not been taken yet. onImageviewTakePhotoClicked and
     * checkIsCarRegal both test for this.
     */
    private String licencePath = "";
    private String licenceCarPath = "";
    TextView textviewCarName;
    LinearLayout choseCarContainer;
    ImageView imageviewNavigation;
    LoadUriSimpleDraweeView simpledraweeviewDriveLicence;
    TextView textviewLicenceRetakePhoto;
    LinearLayout linearlayoutLicenceRetakeContainer;
    ImageView imageviewLicenceTakePhoto;
    LoadUriSimpleDraweeView simpledraweeviewDriveLicenceCar;
    TextView textviewLicenceCarRetakePhoto;
    ImageView imageviewLicenceCarTakePhoto;
    LinearLayout linearlayoutLicenceCarRetakeContainer;
    TextView textviewLicenceUploadDetail;
    UploadpRrogressView uploadprrogressviewLicenceUpload;
    /**
     * When this is non-null the car is fixed, and validation asks only for the licence photo.
     */
    GarageBean garageBean;
    /**
     * Parsed from the intent and may be null. When present, its year and name replace the car
     * label in both modes.
     */
    CarInfo choseCarBean;
    private GarageCarPresenter garageCarPresenter;
    /**
     * Receives a long[] {progress, total} from uploadCarAndLiscense and updates the progress view
     * on the thread that created the Handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj holds {progress, total}
            long[] precent = (long[]) msg.obj;
            // The maximum is set to 110% of the total. With a total of 10000 the maximum becomes
            // 11000, so progress 10000 fills about 91% of the bar. onUploadLicenceCertificateSuc
            // later sets the progress to the full maximum.
            uploadprrogressviewLicenceUpload.setProgressMax((int) (precent[1] * 110.0f / 100.0f));
            uploadprrogressviewLicenceUpload.setProgressPrecent((int) precent[0]);
        }
    };
    /**
     * Blocks a second submission until a presenter callback clears it.
     */
    private boolean isUploading = false;

    /**
     * A new intent replaces the extras, so the beans are parsed again and initView reapplies the
     * mode and the car label to the existing views.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Router.injectParams(this);
        initData();
        initView();
    }

    private void initData() {
        // Both beans arrive as JSON string extras. initView checks which of them is null to decide
        // what the car row shows.
        garageBean = JsonUtil.jsonStr2Instance(getIntent().getStringExtra("garage_bean_str"), GarageBean.class);
        choseCarBean = JsonUtil.jsonStr2Instance(getIntent().getStringExtra("chose_car_bean_str"), CarInfo.class);
    }

    private void initView() {
        textviewCarName = findViewById(R.id.textview_car_name);
        choseCarContainer = findViewById(R.id.chose_car_container);
        imageviewNavigation = findViewById(R.id.imageview_navigation);
        simpledraweeviewDriveLicence = findViewById(R.id.simpledraweeview_garage_licence);
        textviewLicenceRetakePhoto = findViewById(R.id.textview_garage_liscense_retake_photo);
        textviewLicenceRetakePhoto.setOnClickListener(this);
        linearlayoutLicenceRetakeContainer = findViewById(R.id.linearlayout_garage_liscense_retake_container);
        imageviewLicenceTakePhoto = findViewById(R.id.imageview_garage_liscense_take_photo);
        simpledraweeviewDriveLicenceCar = findViewById(R.id.simpledraweeview_garage_car_pic);
        textviewLicenceCarRetakePhoto = findViewById(R.id.textview_garage_car_pic_retake_photo);
        textviewLicenceCarRetakePhoto.setOnClickListener(this);
        imageviewLicenceCarTakePhoto = findViewById(R.id.imageview_garage_car_pic_take_photo);
        linearlayoutLicenceCarRetakeContainer = findViewById(R.id.linearlayout_garage_car_pic_retake_container);
        textviewLicenceUploadDetail = findViewById(R.id.textview_licence_upload_detail);
        uploadprrogressviewLicenceUpload = findViewById(R.id.uploadprrogressview_licence_upload);
        imageviewLicenceCarTakePhoto.setOnClickListener(this);
        imageviewLicenceTakePhoto.setOnClickListener(this);
        findViewById(R.id.textview_garage_liscense_view_pic).setOnClickListener(this);
        findViewById(R.id.textview_garage_car_pic_view_pic).setOnClickListener(this);
        textviewLicenceUploadDetail.setOnClickListener(this);
        new RippleCreator.Builder(this)
                .setBackgroundColorRes(R.color.color_F7FAFD)
                .setRadius(25)
                .setShadowColorRes(R.color.color_4D000000)
                .setRippleColorRes(R.color.black_item_select)
                .build()
                .applyTo(choseCarContainer);

        // Without a garage, the car must be chosen here: the row is clickable and shows the
        // navigation icon. With a garage, the label comes from its car and the row is made
        // unclickable.
        if (garageBean == null) {
            ((TextView) findViewById(R.id.textview_car_msg_title)).setText(getString(R.string.garage_msg) + "(必选)");
            imageviewNavigation.setVisibility(View.VISIBLE);
            textviewCarName.setText(getString(R.string.goto_chose_car));
            choseCarContainer.setOnClickListener(this);
        } else {
            ((TextView) findViewById(R.id.textview_car_msg_title)).setText(getString(R.string.garage_msg));
            imageviewNavigation.setVisibility(View.INVISIBLE);
            textviewCarName.setText(garageBean.getCar().getYear() + " " + garageBean.getCar().getName());
            choseCarContainer.setOnClickListener(null);
            choseCarContainer.setClickable(false);
        }
        // A chosen car overrides the label set above in either mode and shows the navigation icon
        // again.
        if (choseCarBean != null) {
            textviewCarName.setText(choseCarBean.getCarYear() + " " + choseCarBean.getCarName());
            imageviewNavigation.setVisibility(View.VISIBLE);
        }
    }

    public void gotoChoseCar() {
        new LorreroRouter().build("carBrandList").go(this);
    }

    public void onRetakePhotoClicked(int requestCode) {
        takeLicensePhoto(requestCode);
    }

    /**
     * The photo_view route receives a one-item JSON list under photo_info. The local path serves
     * as both the url and the thumbnail, and it is empty if no car picture has been taken.
     */
    public void onTextviewViewCarPicClicked() {
        LorreroMutilPhotoDragActivityV2.PhotoItem item = new LorreroMutilPhotoDragActivityV2.PhotoItem();
        item.setUrl(licenceCarPath);
        item.setThumbUrl(licenceCarPath);
        List<LorreroMutilPhotoDragActivityV2.PhotoItem> items = new ArrayList<LorreroMutilPhotoDragActivityV2.PhotoItem>();
        items.add(item);
        String photoInfo = JsonUtil.instance2JsonStr(items);
        new LorreroRouter().build("photo_view").with("photo_info", photoInfo).go(this);
    }

    /**
     * Works the same as the car picture preview, but uses licencePath.
     */
    public void onTextviewViewLicencePicClicked() {
        LorreroMutilPhotoDragActivityV2.PhotoItem item = new LorreroMutilPhotoDragActivityV2.PhotoItem();
        item.setUrl(licencePath);
        item.setThumbUrl(licencePath);
        List<LorreroMutilPhotoDragActivityV2.PhotoItem> items = new ArrayList<LorreroMutilPhotoDragActivityV2.PhotoItem>();
        items.add(item);
        String photoInfo = JsonUtil.instance2JsonStr(items);
        new LorreroRouter().build("photo_view").with("photo_info", photoInfo).go(this);
    }

    public void onTextviewLicenceUploadDetailClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://www.examplecar.example/carCertRule");
        startActivity(intent);
    }

    /**
     * Chooses the hint text for the request code, leaving it empty for any other code. It then
     * opens CropActivity with an 855:541 frame that covers 0.8 of the width.
     */
    public void takeLicensePhoto(int requestCode) {
        String exampleDesc = "";
        if (requestCode == LICENCE_CAR_REQUEST_CODE) {
            exampleDesc = getResources().getString(R.string.licence_car_example_decs);
        } else if (requestCode == LICENCE_REQUEST_CODE) {
            exampleDesc = getResources().getString(R.string.licence_example_decs);
        }
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("ratio_width", 855);
        intent.putExtra("ratio_height", 541);
        intent.putExtra("percent_width", 0.8f);
        // An ARGB color: black with alpha 0x2F, about 18% opacity.
        intent.putExtra("mask_color", 0x2F000000);
        intent.putExtra("rect_corner_color", Color.GREEN);
        intent.putExtra("text_color", Color.WHITE);
        intent.putExtra("hint_text", exampleDesc);
        // The target file name uses the current time in milliseconds, so each photo request gets a
        // new file under the app's external files directory.
        intent.putExtra("IMAGE_PATH", AppContextHolder.getContext().getExternalFilesDir(null).getAbsolutePath()
                + "/examplecar/" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result changes nothing. On success the returned IMAGE_PATH is stored and
        // previewed, and the take-photo icon is swapped for the retake container.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LICENCE_REQUEST_CODE) {
                licencePath = intent.getStringExtra("IMAGE_PATH");
                simpledraweeviewDriveLicence.setImageWebp(licencePath);
                imageviewLicenceTakePhoto.setVisibility(View.GONE);
                linearlayoutLicenceRetakeContainer.setVisibility(View.VISIBLE);
            } else if (requestCode == LICENCE_CAR_REQUEST_CODE) {
                licenceCarPath = intent.getStringExtra("IMAGE_PATH");
                simpledraweeviewDriveLicenceCar.setImageWebp(licenceCarPath);
                imageviewLicenceCarTakePhoto.setVisibility(View.GONE);
                linearlayoutLicenceCarRetakeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dispatches on view id. The take-photo icons may show a tips dialog first, while the retake
     * links go straight to the camera with the same request code.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.textview_garage_liscense_view_pic) {
            onTextviewViewLicencePicClicked();
        } else if (view.getId() == R.id.textview_garage_car_pic_view_pic) {
            onTextviewViewCarPicClicked();
        } else if (view.getId() == R.id.textview_licence_upload_detail) {
            onTextviewLicenceUploadDetailClicked();
        } else if (view.getId() == R.id.textview_garage_liscense_retake_photo) {
            onRetakePhotoClicked(LICENCE_REQUEST_CODE);
        } else if (view.getId() == R.id.textview_garage_car_pic_retake_photo) {
            onRetakePhotoClicked(LICENCE_CAR_REQUEST_CODE);
        } else if (view.getId() == R.id.imageview_garage_liscense_take_photo) {
            onImageviewTakePhotoClicked(LICENCE_REQUEST_CODE);
        } else if (view.getId() == R.id.imageview_garage_car_pic_take_photo) {
            onImageviewTakePhotoClicked(LICENCE_CAR_REQUEST_CODE);
        } else if (view.getId() == R.id.chose_car_container) {
            gotoChoseCar();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garage_author);
        Router.injectParams(this);
        initData();
        initView();
        // The callbacks are anonymous classes that capture this activity. onDestroy detaches the
        // presenter and drops the reference.
        garageCarPresenter = new GarageCarPresenter(new GarageCarView() {
            @Override
            public void onUploadLicenceCertificateFail(Throwable error) {
                super.onUploadLicenceCertificateFail(error);
                // A certificate upload failure resets the bar to 0 of 1, hides it and allows
                // another submission.
                isUploading = false;
                uploadprrogressviewLicenceUpload.setProgressMax(1);
                uploadprrogressviewLicenceUpload.setProgressPrecent(0);
                uploadprrogressviewLicenceUpload.setVisibility(View.GONE);
            }

            @Override
            public void onAddGarageFail(Throwable error) {
                isUploading = false;
                super.onAddGarageFail(error);
                ToastUtils.showShort(R.string.post_fail);
            }

            @Override
            public void onAddGarageSuc() {
                isUploading = false;
                super.onAddGarageSuc();
                new LorreroRouter().build("my_garage").go(GarageAuthorActivity.this);
            }

            @Override
            public void onUploadLicenceCertificateSuc(String licencePath) {
                super.onUploadLicenceCertificateSuc(licencePath);
                // Setting the progress equal to the current maximum shows the bar as full before
                // the screen is replaced by UploadLicenceSucActivity. Setting the maximum to its
                // own value leaves it unchanged.
                int progressMax = uploadprrogressviewLicenceUpload.getProgressMax();
                uploadprrogressviewLicenceUpload.setProgressMax(progressMax);
                uploadprrogressviewLicenceUpload.setProgressPrecent(progressMax);
                Intent intent = new Intent(GarageAuthorActivity.this, UploadLicenceSucActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter and removing queued progress messages stops pending results from
        // reaching this destroyed screen's views.
        if (garageCarPresenter != null) {
            garageCarPresenter.onDetch();
            garageCarPresenter = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * The tips dialog appears only while neither photo exists. Once either path is set, a tap goes
     * straight to the camera. For example, after the licence is taken, tapping the car picture
     * icon shows no dialog.
     */
    public void onImageviewTakePhotoClicked(int requestCode) {
        if (TextUtils.isEmpty(licencePath) && TextUtils.isEmpty(licenceCarPath)) {
            View uploadDialogView = getLayoutInflater().inflate(R.layout.dialog_licence_tips_content, null, false);
            showTipsDialog(uploadDialogView, requestCode);
        } else {
            takeLicensePhoto(requestCode);
        }
    }

    @Override
    public void onTopBarRightClick() {
        super.onTopBarRightClick();
        // Submits only when validation returns true. The dialogs shown by checkIsCarRegal can
        // start the upload later through their own buttons.
        if (checkIsCarRegal()) {
            uploadCarAndLiscense();
        }

    }

    private boolean isGarageAddLiscenseMode() {
        return garageBean != null;
    }

    /**
     * Returns true only when submission may start now. With a fixed car, only the licence photo is
     * required. Otherwise a chosen car is required. A missing licence, and then a missing car
     * picture, each opens a dialog that offers to take that photo or to submit the car without it.
     * In that case the method returns false so the top bar does not also submit.
     */
    private boolean checkIsCarRegal() {
        if (isGarageAddLiscenseMode()) {
            if (TextUtils.isEmpty(licencePath)) {
                ToastUtils.showShort("请选择行驶证本图片");
                return false;
            }
        } else {
            if (choseCarBean != null) {
                if (TextUtils.isEmpty(licencePath)) {
                    new MaterialDialog
                            .Builder(GarageAuthorActivity.this)
                            .title(R.string.goto_add_car_liscense_tips)
                            .negativeText(R.string.add_car_liscense_text)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    onImageviewTakePhotoClicked(LICENCE_REQUEST_CODE);
                                }
                            })
                            .positiveText(R.string.only_add_car_text)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    uploadCarAndLiscense();
                                }
                            })
                            .canceledOnTouchOutside(false)
                            .build().show();
                    return false;
                }
                // Reached only once the licence exists, so each call shows at most one dialog.
                if (TextUtils.isEmpty(licenceCarPath)) {
                    new MaterialDialog
                            .Builder(GarageAuthorActivity.this)
                            .title(R.string.goto_add_car_liscense_car_pic_tips)
                            .negativeText(R.string.add_car_liscense_car_pic_text)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    onImageviewTakePhotoClicked(LICENCE_CAR_REQUEST_CODE);
                                }
                            })
                            .positiveText(R.string.only_add_car_text)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    uploadCarAndLiscense();
                                }
                            })
                            .canceledOnTouchOutside(false)
                            .build().show();
                    return false;
                }
                return true;
            } else {
                ToastUtils.showShort(R.string.please_chose_car);
                return false;
            }
        }
        // This point is reached only in the fixed-car mode with a licence photo present.
        return true;
    }

    private void showTipsDialog(View view, final int requestCode) {
        TipsDialog dialog = new TipsDialog(GarageAuthorActivity.this)
                .setCancelable(true)
                .setComfirmButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takeLicensePhoto(requestCode);
                    }
                })
                .builder();
        dialog.setContentView(view);
        // The inflated content is sized to the dialog width plus 2 pixels, with a 640:770 aspect
        // ratio. A dialog width of 640 gives 642 by 770.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = dialog.getDialogWidth() + 2;
        params.height = (int) (dialog.getDialogWidth() / 640f * 770f);
        dialog.show();
    }

    private void uploadCarAndLiscense() {
        // Returns at once while an upload is running, so repeated taps from the top bar or the
        // dialogs start only one addGarage.
        if (isUploading) {
            return;
        }
        LorreroUploadUtil.MultiProgress progress = new LorreroUploadUtil.MultiProgress();
        progress.setMultiProgressListener(new LorreroUploadUtil.MultiProgressListener() {
            @Override
            public void onMultiProgressPrecent(double precent) {
                Message message = handler.obtainMessage();
                // The fractional progress is scaled to a count out of 10000 for the Handler. For
                // example, 0.25 becomes {2500, 10000}.
                message.obj = new long[]{(long) (precent * 10000), 10000};
                handler.sendMessage(message);
            }
        });
        // Set before addGarage. onAddGarageFail, onAddGarageSuc and onUploadLicenceCertificateFail
        // clear it again.
        isUploading = true;
        // Depending on the mode, garageBean or choseCarBean may be null. Either path may also be
        // empty when the user chose to submit without that photo.
        garageCarPresenter.addGarage(garageBean, choseCarBean, licencePath, licenceCarPath, progress);
        uploadprrogressviewLicenceUpload.show();
    }

}
