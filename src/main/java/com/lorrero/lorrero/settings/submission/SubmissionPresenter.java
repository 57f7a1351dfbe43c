/*
 * Sends one submission at a time through the REST video service and forwards the outcome to the
 * attached view. The call field marks a request in flight. submit does nothing while it is set,
 * and both callbacks clear it so that a later submit can go out.
 */
package com.lorrero.lorrero.settings.submission;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.VideoService;

import retrofit2.Call;

public class SubmissionPresenter implements SubmissionContract.Presenter {

	private SubmissionContract.View view;

	private VideoService videoService;
	private Call<Base<Object>> call;

	public SubmissionPresenter(SubmissionContract.View view) {
		this.view = view;
		videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
	}

	@Override
	public void onAttach(SubmissionContract.View view) {
		this.view = view;
	}

	@Override
	public void onDetach() {
		view = null;
	}

	@Override
	public void submit(String name, String contact, String text) {
		// A second submit while a request is still pending is dropped, not queued.
		if (call == null) {
			call = videoService.contributeVideo(name, contact, text);
			call.enqueue(new RestCallback<>(new BaseCallback<Object>() {
				@Override
				public void onError(String msg) {
					// Cleared before the view is notified, so a retry started from the error
					// handler is accepted.
					SubmissionPresenter.this.call = null;
					// view is null after onDetach, and the result is then discarded.
					if (SubmissionPresenter.this.view != null) {
						SubmissionPresenter.this.view.onError(msg);
					}
				}

				@Override
				public void onSuccess(Object result) {
					SubmissionPresenter.this.call = null;
					if (SubmissionPresenter.this.view != null) {
						SubmissionPresenter.this.view.onSuccess();
					}
				}
			}));
		}
	}
}
