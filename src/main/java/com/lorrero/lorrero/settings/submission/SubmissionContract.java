/*
 * Links the submission screen to its presenter: submit starts a request, and onSuccess or
 * BaseView's onError reports the result.
 */
package com.lorrero.lorrero.settings.submission;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

interface SubmissionContract {

	interface Presenter extends BasePresenter<View> {
		void submit(String name, String contact, String text);
	}

	interface View extends BaseView {
		void onSuccess();
	}

}
