/*
 * Shows the settings for one chat, private or group: the avatar and name, a do-not-disturb switch
 * and, for private chats, a blacklist switch. onCreate reads the id and the conversation_type
 * extra, binds the views and builds the presenter. It then calls setUIData, which fills the header
 * and sends the first status queries. The presenter answers through the BlockSettingView
 * callbacks, which set each switch with its listener detached. User toggles go through the two
 * listeners, which store the touched switch in mPendingSwitch and show progress until an answer
 * arrives. Once both first answers are in, an error flips that switch back.
 */
package com.lorrero.rongyun.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.db.bean.SaveRongGroupBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.rongyun.R;
import com.lorrero.rongyun.presenter.BlockSettingsPresenter;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;

import io.rong.imlib.model.Conversation;

import app.cache.RongGroupCache;
import app.cache.UserCache;

import com.lorrero.rongyun.view.BlockSettingView;

@Route("rong_group_setting")
public class RongConversationSettingActivity extends BaseActivity {
   /**
    * These are the values of the conversation_type extra: onCreate maps 1 to PRIVATE and 2 to
    * GROUP, treats a missing extra as 1 and finishes on any other value.
    */
   public static final int PRIVATE_CONVERSATION_TYPE   =   1;
   public static final int GROUP_CONVERSATION_TYPE     =   2;

   /**
    * onCreate finishes when this stays empty after injection. setUIData and the blacklist listener
    * pass it through EasyAES.decryptString and use the result only when it parses as an int.
    */
   @InjectParam(key = "rong_id")
   public String mRongId = "";
   /**
    * This switch has no change listener until userInDisturb or onError attaches
    * onBlockCheckedChangeListener, so toggles made before the first answer send nothing.
    */
   SwitchCompat mBlockSwitchCompat;
   LoadUriSimpleDraweeView groupAvator;
   TextView textviewConversationName;
   View msgContainer;
   View rightNavigation;
   /**
    * Only userInBlacklist and onError attach onBlackSwitchChangeListener to this switch.
    */
   SwitchCompat mRongConversationBlackSwitch;
   BlockSettingsPresenter blockSettingsPresenter;
   View mBlackContainer;
   View setBlackTips;
   /**
    * Both flags start true so that the first status callbacks, which answer the initial queries,
    * show no toast. Each flag turns false once its answer arrives, or at once when its query is not
    * made, and after that each callback answers a user toggle.
    */
   boolean isCheckingBlack = true;
   boolean isCheckingBlock = true;
   /**
    * This holds the switch the user last toggled, so onError can undo that toggle; it is cleared
    * after the undo.
    */
   CompoundButton mPendingSwitch;
   private Conversation.ConversationType conversationType;

   private void initPresenter() {
      blockSettingsPresenter = new BlockSettingsPresenter(new BlockSettingView() {
         @Override
         public void userInDisturb(String rongId, boolean isDisturb) {
            // The listener is detached while the state is set, so the programmatic change is not
            // taken as a user toggle and sent again.
            mBlockSwitchCompat.setOnCheckedChangeListener(null);
            mBlockSwitchCompat.setChecked(isDisturb);
            mBlockSwitchCompat.setOnCheckedChangeListener(onBlockCheckedChangeListener);
            // An answer to the first query shows no toast; later answers confirm a toggle the user
            // made.
            if(!isCheckingBlock) {
               ToastUtils.showShort(R.string.modify_suc);
               dismissMiddleView();
            }
            isCheckingBlock = false;
         }

         @Override
         public void onError(String error) {
            // An error that arrives while either first query is still pending gives no toast and
            // no revert.
            if(!isCheckingBlack && !isCheckingBlock){
               ToastUtils.showShort(R.string.modify_fail);
               dismissMiddleView();
               if (mPendingSwitch != null) {
                  // This picks the listener that belongs to the pending switch, so the right one
                  // is attached again after the revert.
                  CompoundButton.OnCheckedChangeListener listener = mPendingSwitch == mBlockSwitchCompat
                          ? onBlockCheckedChangeListener : onBlackSwitchChangeListener;
                  mPendingSwitch.setOnCheckedChangeListener(null);
                  // This restores the state the switch had before the failed toggle.
                  mPendingSwitch.setChecked(!mPendingSwitch.isChecked());
                  mPendingSwitch.setOnCheckedChangeListener(listener);
                  mPendingSwitch = null;
               }
            }
         }

         @Override
         public void userInBlacklist(String rongId, boolean isInBlack) {
            mRongConversationBlackSwitch.setOnCheckedChangeListener(null);
            mRongConversationBlackSwitch.setChecked(isInBlack);
            mRongConversationBlackSwitch.setOnCheckedChangeListener(onBlackSwitchChangeListener);

            if(!isCheckingBlack) {
               ToastUtils.showShort(R.string.modify_suc);
               dismissMiddleView();
            }
            isCheckingBlack = false;

         }
      });
   }

   /**
    * Fills the avatar and name from the local caches, sets what a tap on the header does and sends
    * the status queries. When the decrypted id is null or not an int, the method returns early, so
    * the avatar and name stay unset and no query is sent.
    */
   private void setUIData(String rongId) {
      String userName = "";
      Uri uri = Uri.parse("");
      if (conversationType == Conversation.ConversationType.GROUP) {
         // Group chats have no blacklist row, so the row and its tip are hidden.
         mBlackContainer.setVisibility(View.GONE);
         setBlackTips.setVisibility(View.GONE);
         SaveRongGroupBean bean = RongGroupCache.getInstance().getGroup(rongId);
         if (bean != null) {
            uri = Uri.parse(bean.getAvatar());
            userName = bean.getName();
         }
         String encrypedConveraId = EasyAES.decryptString(rongId);
         if (encrypedConveraId == null || !StringUtils.isInt(encrypedConveraId)) {
            return;
         }
         final int tribeId = Integer.valueOf(encrypedConveraId);
         // For example, a decrypted id of 42 shows the right arrow, and a tap opens tribeDetail
         // with id 42. An id of 100000 or more hides the arrow and sets no tap listener.
         if (tribeId < 100000) {
            rightNavigation.setVisibility(View.VISIBLE);
            msgContainer.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  new LorreroRouter().build("tribeDetail").with("id", tribeId).go(v.getContext());
               }
            });
         } else {
            rightNavigation.setVisibility(View.INVISIBLE);
         }
         // Groups send no blacklist query, so that flag is cleared here; otherwise onError could
         // never show a failure or revert.
         isCheckingBlack = false;
         blockSettingsPresenter.queryDisturbStatus(String.valueOf(tribeId));
      } else if (conversationType == Conversation.ConversationType.PRIVATE) {
         rightNavigation.setVisibility(View.VISIBLE);
         mBlackContainer.setVisibility(View.VISIBLE);
         setBlackTips.setVisibility(View.VISIBLE);
         User user = UserCache.getInstance().getUser(rongId);
         if (user != null) {
            uri = Uri.parse(user.getAvatar());
            userName = user.getNickname();
         }
         String encrypedConveraId = EasyAES.decryptString(rongId);
         if (encrypedConveraId == null || !StringUtils.isInt(encrypedConveraId)) {
            return;
         }
         final int userId = Integer.valueOf(encrypedConveraId);
         msgContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               new LorreroRouter().build("user_profile").with("uid", userId).go(v.getContext());
            }
         });
         // Private chats query both statuses, and each answer clears its own flag.
         blockSettingsPresenter.queryBlacklist(String.valueOf(userId));
         blockSettingsPresenter.queryDisturbStatus(String.valueOf(userId));
      }
      groupAvator.setImageURI(uri);
      textviewConversationName.setText(userName);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Router.injectParams(this);
      if(TextUtils.isEmpty(mRongId)){
         finish();
         return;
      }

      int type = getIntent().getIntExtra("conversation_type", PRIVATE_CONVERSATION_TYPE);
      if(type == PRIVATE_CONVERSATION_TYPE) {
         conversationType = Conversation.ConversationType.PRIVATE;
      }else if(type == GROUP_CONVERSATION_TYPE){
         conversationType = Conversation.ConversationType.GROUP;
      }
      if(conversationType == null){
         finish();
         return;
      }
      setContentView(R.layout.activity_group_setting);
      mBlockSwitchCompat = (SwitchCompat) findViewById(R.id.switchCompat_group_silent);
      groupAvator = (LoadUriSimpleDraweeView) findViewById(R.id.loadurisimpledraweeview_group_avator);
      msgContainer = findViewById(R.id.group_msg_container);
      rightNavigation = findViewById(R.id.right_navigation);
      textviewConversationName = (TextView) findViewById(R.id.textview_group_name);
      mRongConversationBlackSwitch = (SwitchCompat) findViewById(R.id.rong_conversation_black_switch);
      mBlackContainer = findViewById(R.id.black_container);
      setBlackTips = findViewById(R.id.set_black_list_tips);
      initPresenter();
      setUIData(mRongId);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   /**
    * Sends the new do-not-disturb state for mRongId and conversationType, and shows progress until
    * userInDisturb or onError answers.
    */
   private CompoundButton.OnCheckedChangeListener onBlockCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
         mPendingSwitch = buttonView;
         showProgress("");
         if (isChecked) {
            blockSettingsPresenter.setDoNotDisturb(mRongId,conversationType);
         } else {
            blockSettingsPresenter.setNotify(mRongId,conversationType);
         }
      }
   };

   /**
    * Only private chats can be blacklisted. For other types, or when mRongId does not decrypt to
    * an int, a toggle sends nothing, shows no progress and leaves mPendingSwitch unchanged.
    */
   private CompoundButton.OnCheckedChangeListener onBlackSwitchChangeListener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
         if (conversationType == Conversation.ConversationType.PRIVATE) {
            String encrypedConveraId = EasyAES.decryptString(mRongId);
            if (encrypedConveraId != null && StringUtils.isInt(encrypedConveraId)) {
               final int userId = Integer.valueOf(encrypedConveraId);
               mPendingSwitch = buttonView;
               showProgress("");
               if (isChecked) {
                  blockSettingsPresenter.addToBlacklist(String.valueOf(userId));
               } else {
                  blockSettingsPresenter.removeFromBlacklist(String.valueOf(userId));
               }
            }
         }
      }
   };
}
