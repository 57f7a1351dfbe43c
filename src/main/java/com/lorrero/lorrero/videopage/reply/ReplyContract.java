/*
 * Links the reply screen to its presenter: the view asks for a reply, and the presenter returns
 * the new reply id or an error.
 */
package com.lorrero.lorrero.videopage.reply;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

interface ReplyContract {

    interface Presenter extends BasePresenter<View>{

        void reply(int vid,String vtitle,String content);
    }

    interface View extends BaseView{

        void onSuccess(int replyId);
    }
}
