/*
 * Sends one comment for a video through the REST reply service and reports the outcome to the
 * view. The stored call doubles as an in-flight flag, so reply does nothing while a request is
 * pending. Each callback clears it before notifying, so a finished or failed request lets the next
 * one go through. After onDetach the view is null and any result is dropped.
 */
package com.lorrero.lorrero.videopage.reply;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.ReplyService;

import retrofit2.Call;

public class ReplyPresenter implements ReplyContract.Presenter {

    private ReplyContract.View view;
    private ReplyService replyService;
    private Call<Base<Integer>> call;

    public ReplyPresenter(ReplyContract.View view) {
        this.view = view;
        replyService = RestClient.getInstance().createRESTfulService(ReplyService.class);
    }

    @Override
    public void onAttach(ReplyContract.View view) {

    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void reply(int id, String title, String content) {
        if(call == null){
            call = replyService.createReply(id,title,content);
            call.enqueue(new RestCallback<>(new BaseCallback<Integer>() {
                @Override
                public void onError(String erro) {
                    call = null;
                    if(view != null)
                        view.onError(erro);
                }

                @Override
                public void onSuccess(Integer response) {
                    call = null;
                    if(view != null)
                        view.onSuccess(response);
                }
            }));
        }
    }
}
