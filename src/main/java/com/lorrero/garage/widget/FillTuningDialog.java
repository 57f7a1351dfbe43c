/*
 * A dialog for adding, editing or deleting one tuning part of a garage, with a category tab row, a
 * content field and a price field. Tab events and setFillTuningBean write the chosen category and
 * a working PartBean into mFillTuningBean. The add and delete buttons pass that state to a
 * GarageTuningPresenter, which show() creates anew on every showing. Each presenter callback
 * toasts, hides the progress dialog and closes this dialog. Closing then resets the edit state,
 * reselects the first tab and detaches the presenter.
 */
package com.lorrero.garage.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.garage.PartBean;
import com.lorrero.base.entity.garage.TuningPartBean;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.widget.CustomDialog;
import com.lorrero.base.widget.ProgressDialog;
import com.lorrero.base.widget.customTablayout.CustomXTabLayout;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageTuningPresenter;
import com.lorrero.picture.lib.tools.ScreenUtils;

import com.lorrero.garage.view.GarageTuningView;

public class FillTuningDialog extends CustomDialog implements View.OnClickListener {

    EditText edittextFillTuning;
    EditText edittextFillPrice;
    TextView textviewTuningDelete;
    TextView textviewTuningAdd;
    CustomXTabLayout tabLayoutFillTuning;
    private int garageId;
    /**
     * Besides the spinner, this works as a busy flag: while it is non-null, add and delete do
     * nothing, so a second request cannot start before the first one answers.
     */
    private ProgressDialog progressDialog;
    private GarageTuningPresenter garageTuningPresenter;
    /**
     * Edit state shared by the tab listener, the buttons and the dismiss and cancel listeners. It
     * is kept for the dialog's lifetime and cleared on each close.
     */
    private FillTuningBean mFillTuningBean = new FillTuningBean();

    public FillTuningDialog(Context context, int garageId) {
        // The width leaves base_padding on each side of the screen; for example, a 1080 px screen
        // with a 32 px padding gives 1080 - 64 = 1016 px.
        super(context, (int) (ScreenUtils.getScreenWidth(context) - context.getResources()
                .getDimension(R.dimen.base_padding) * 2), ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_fill_tuning_layout, R.style.Theme_dialog);
        View view = getWindow().getDecorView();
        edittextFillTuning = view.findViewById(R.id.edittext_fill_tuning);
        edittextFillPrice = view.findViewById(R.id.edittext_fill_price);
        tabLayoutFillTuning = view.findViewById(R.id.tabLayout_fill_tuning);
        textviewTuningDelete = view.findViewById(R.id.textview_tuning_delete);
        textviewTuningAdd = view.findViewById(R.id.textview_tuning_add);
        view.findViewById(R.id.imageview_close).setOnClickListener(this);
        textviewTuningAdd.setOnClickListener(this);
        textviewTuningDelete.setOnClickListener(this);
        // Touches outside the dialog do not close it, so a stray tap does not trigger the reset in
        // the listeners below.
        setCanceledOnTouchOutside(false);
        tabLayoutFillTuning.setOnTabSelectedListener(new CustomXTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomXTabLayout.Tab tab) {
                // Every tab added below carries a TuningPartBean.TuningCategoryType tag, read here
                // as an IntTagEnum. Its int value becomes the category that add sends.
                mFillTuningBean.setCategoryId(((IntTagEnum) tab.getTag()).getTag());
            }

            @Override
            public void onTabUnselected(CustomXTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(CustomXTabLayout.Tab tab) {
                // Reselecting writes the category too. After reset() has set it to 0, reselecting
                // the first tab restores that tab's value.
                mFillTuningBean.setCategoryId(((IntTagEnum) tab.getTag()).getTag());
            }
        });
        this.garageId = garageId;
        CustomXTabLayout.Tab performanceTab = tabLayoutFillTuning.newTab();
        performanceTab.setText(R.string.performance_tuning);
        performanceTab.setTag(TuningPartBean.TuningCategoryType.PERFORMANCE_TYPE);
        tabLayoutFillTuning.addTab(performanceTab);
        CustomXTabLayout.Tab controlTab = tabLayoutFillTuning.newTab();
        controlTab.setText(R.string.control_tuning);
        controlTab.setTag(TuningPartBean.TuningCategoryType.CONTROL_TYPE);
        tabLayoutFillTuning.addTab(controlTab);
        CustomXTabLayout.Tab appearanceTab = tabLayoutFillTuning.newTab();
        appearanceTab.setText(R.string.appearance_tuning);
        appearanceTab.setTag(TuningPartBean.TuningCategoryType.APPEARANCE_TYPE);
        tabLayoutFillTuning.addTab(appearanceTab);
        CustomXTabLayout.Tab interiortTab = tabLayoutFillTuning.newTab();
        interiortTab.setText(R.string.interior_tuning);
        interiortTab.setTag(TuningPartBean.TuningCategoryType.INTERIOR_TYPE);
        tabLayoutFillTuning.addTab(interiortTab);
        // Selecting the first tab fires onTabSelected. Until then categoryId is still its initial
        // 0.
        tabLayoutFillTuning.getTabAt(0).select();
        // Dismissal clears the edit state and detaches the presenter. The first tab is then
        // selected again, so categoryId matches the tab shown.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mFillTuningBean.reset();
                tabLayoutFillTuning.getTabAt(0).select();
                if (garageTuningPresenter != null) {
                    garageTuningPresenter.onDetch();
                }
            }
        });
        // The cancel path repeats the dismiss cleanup. Both reset steps can run more than once
        // without changing the outcome.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mFillTuningBean.reset();
                tabLayoutFillTuning.getTabAt(0).select();
                if (garageTuningPresenter != null) {
                    garageTuningPresenter.onDetch();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageview_close) {
            onViewClicked();
        } else if (v.getId() == R.id.textview_tuning_add) {
            onTextviewTuningAddClicked();
        } else if (v.getId() == R.id.textview_tuning_delete) {
            onTextviewTuningDeleteClicked();
        }
    }

    /**
     * Adds a new part, or saves the part loaded by setFillTuningBean. Both use the category of the
     * selected tab.
     */
    public void onTextviewTuningAddClicked() {
        if (progressDialog != null) {
            return;
        }
        // No part has been loaded for editing, so a new empty one is made. It stays in
        // mFillTuningBean, even if validation below fails, until the dialog closes.
        PartBean partBean = mFillTuningBean.getPartBean();
        if (partBean == null) {
            partBean = new PartBean();
            mFillTuningBean.setPartBean(partBean);
        }
        if (TextUtils.isEmpty(edittextFillTuning.getText().toString().trim())) {
            ToastUtils.showShort(R.string.fill_tuning_is_empty);
            return;
        }
        // The content is stored before the price is checked, so a rejected price such as "12.5" or
        // "abc" still leaves the new content in the part.
        partBean.setContent(edittextFillTuning.getText().toString().trim());
        String price = edittextFillPrice.getText().toString().trim();
        // An empty price leaves the cost as it was. Non-numeric or out-of-int-range text stops
        // here with a toast, without sending anything.
        if (!TextUtils.isEmpty(price)) {
            try {
                partBean.setCost(Integer.valueOf(price));
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的价格");
                return;
            }
        }
        // The result comes back through the GarageTuningView callbacks set up in initPresenter.
        showProgress();
        garageTuningPresenter.saveTuningPart(garageId, mFillTuningBean.getCategoryId(), mFillTuningBean.getPartBean());
    }

    public void onTextviewTuningDeleteClicked() {
        if (progressDialog != null) {
            return;
        }
        PartBean partBean = mFillTuningBean.getPartBean();
        // Only a part with a nonzero id can be deleted. A part loaded through setFillTuningBean
        // keeps its id. With no part at all, a toast is shown instead.
        if (partBean != null && partBean.getId() != 0) {
            showProgress();
            garageTuningPresenter.deleteTuningPart(garageId, partBean);
        } else {
            ToastUtils.showShort(R.string.can_not_delete_tuning);
        }
    }

    public void onViewClicked() {
        dismiss();
    }

    /**
     * Loads an existing part for editing. The id, cost and content are copied into a new PartBean,
     * so typing in the dialog never changes the caller's object.
     */
    public void setFillTuningBean(int categoryId, PartBean partBean) {
        mFillTuningBean.setCategoryId(categoryId);
        textviewTuningAdd.setText(R.string.button_edit);
        PartBean editPartBean = new PartBean();
        editPartBean.setId(partBean.getId());
        editPartBean.setCost(partBean.getCost());
        editPartBean.setContent(partBean.getContent());
        mFillTuningBean.setPartBean(editPartBean);
        int tabCount = tabLayoutFillTuning.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            CustomXTabLayout.Tab tabAt = tabLayoutFillTuning.getTabAt(i);
            // The tab whose tag equals categoryId is selected and its listener writes the same
            // value again. If no tab matches, the fields are left unfilled and the selected tab
            // stays as it was.
            if (((IntTagEnum) tabAt.getTag()).getTag() == mFillTuningBean.categoryId) {
                tabAt.select();
                fillTuningMsg(mFillTuningBean.getPartBean());
                break;
            }
        }
    }

    private void fillTuningMsg(PartBean partBean) {
        edittextFillTuning.setText(partBean.getContent());
        // The int cost is turned into text, so a cost of 0 shows as "0" rather than an empty
        // field.
        edittextFillPrice.setText(partBean.getCost() + "");
    }

    public void setGarageId(int garageId) {
        this.garageId = garageId;
    }

    @Override
    public void show() {
        super.show();
        // The presenter is built after the dialog is shown. The add and delete buttons use it
        // without a null check, so they rely on show() having run.
        initPresenter();
    }

    private void initPresenter() {
        // A presenter left from an earlier showing is detached before it is replaced, so no more
        // than one presenter is attached at a time.
        if (garageTuningPresenter != null) {
            garageTuningPresenter.onDetch();
        }
        garageTuningPresenter = new GarageTuningPresenter(new GarageTuningView() {
            @Override
            public void onAddTuningPartFail(Throwable throwable) {
                super.onAddTuningPartFail(throwable);
                ToastUtils.showShort(R.string.add_fail);
                // The progress dialog is cleared first, and the busy flag with it. dismiss() then
                // runs the dismiss listener, which resets state and detaches this presenter.
                // Failures close the dialog too, so any typed text is lost.
                FillTuningDialog.this.dissmissProgress();
                FillTuningDialog.this.dismiss();
            }

            @Override
            public void onAddTuningPartSuc(PartBean partBean) {
                super.onAddTuningPartSuc(partBean);
                ToastUtils.showShort(R.string.add_suc);
                FillTuningDialog.this.dissmissProgress();
                FillTuningDialog.this.dismiss();
            }

            @Override
            public void onModifyTuningPartFail(Throwable throwable) {
                super.onModifyTuningPartFail(throwable);
                ToastUtils.showShort(R.string.modify_fail);
                FillTuningDialog.this.dissmissProgress();
                FillTuningDialog.this.dismiss();
            }

            @Override
            public void onModifyTuningPartSuc(PartBean partBean) {
                super.onModifyTuningPartSuc(partBean);
                ToastUtils.showShort(R.string.modify_suc);
                FillTuningDialog.this.dissmissProgress();
                FillTuningDialog.this.dismiss();
            }

            @Override
            public void onRemoveTuningPartFail(Throwable throwable, PartBean partBean) {
                super.onRemoveTuningPartFail(throwable, partBean);
                ToastUtils.showShort(R.string.delete_fail);
                FillTuningDialog.this.dissmissProgress();
                FillTuningDialog.this.dismiss();
            }

            @Override
            public void onRemoveTuningPartSuc(PartBean partBean) {
                super.onRemoveTuningPartSuc(partBean);
                ToastUtils.showShort(R.string.delete_sucess);
                FillTuningDialog.this.dissmissProgress();
                FillTuningDialog.this.dismiss();
            }
        });
    }

    private void showProgress() {
        // The spinner is shown only when the dialog's context is a BaseActivity. Otherwise
        // progressDialog stays null and the busy guard in add and delete never engages.
        if (getContext() instanceof BaseActivity) {
            progressDialog = ProgressDialog.showDialog(((BaseActivity) getContext()).getSupportFragmentManager(), "");
        }
    }

    private void dissmissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Setting this to null is what lets add and delete run again.
            progressDialog = null;
        }
    }

    /**
     * Edit state of one dialog session: the category of the selected tab and the part being built
     * or edited, with null meaning none yet.
     */
    public static class FillTuningBean {
        private PartBean partBean;
        /**
         * The value 0 holds only before a tab event or after reset(), until the first tab is
         * selected again.
         */
        private int categoryId = 0;

        public int getCategoryId() {
            return categoryId;
        }

        public PartBean getPartBean() {
            return partBean;
        }

        public void reset() {
            this.categoryId = 0;
            this.partBean = null;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setPartBean(PartBean partBean) {
            this.partBean = partBean;
        }
    }
}
