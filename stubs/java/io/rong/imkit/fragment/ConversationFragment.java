/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * One conversation: its stored messages, oldest first, over the input bar. The conversation comes
 * from a rong://<package>/conversation/<type>?targetId=.. URI: the hosting activity's data, or
 * setUri. Typing "@" in a group asks the group members provider for names to mention.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType mConversationType = Conversation.ConversationType.NONE;
    private String mTargetId;
    private RongExtension mRongExtension;
    private ListView mListView;
    private MessageListAdapter mAdapter;
    private final EventBus.Subscriber mSubscriber = event -> refresh();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getData() != null) {
            parseUri(getActivity().getIntent().getData());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        mListView = (ListView) view.findViewById(R.id.rc_list);
        mRongExtension = (RongExtension) view.findViewById(R.id.rc_extension);
        mAdapter = new MessageListAdapter(inflater.getContext());
        mListView.setAdapter(mAdapter);
        mRongExtension.getSendButton().setOnClickListener(v -> sendText());
        mRongExtension.getInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ConversationFragment.this.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ConversationFragment.this.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                ConversationFragment.this.afterTextChanged(s);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongContext.getInstance().getEventBus().register(mSubscriber);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongContext.getInstance().getEventBus().unregister(mSubscriber);
        super.onDestroyView();
    }

    public void setUri(Uri uri) {
        parseUri(uri);
        refresh();
    }

    /** Shows the conversation the last setUri named. */
    public void onRestoreUI() {
        refresh();
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    /** Returns true when the fragment used the back press itself; the input bar has no panel to close. */
    public boolean onBackPressed() {
        return false;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mConversationType != Conversation.ConversationType.GROUP || count != 1 || s.charAt(start) != '@') {
            return;
        }
        RongIM.IGroupMembersProvider provider = RongIM.getInstance().getGroupMembersProvider();
        if (provider != null) {
            final int at = start;
            // The kit opens its own member picker and attaches the chosen mentions to the sent
            // message. This stub only shows a plain list dialog and inserts the picked name as
            // text, so sendText sends no mention data.
            provider.getGroupMembers(mTargetId, members -> showMentionChoice(members, at));
        }
    }

    public void afterTextChanged(Editable s) {
        if (mRongExtension != null) {
            mRongExtension.getSendButton().setEnabled(s.toString().trim().length() > 0);
        }
    }

    private void showMentionChoice(final List<UserInfo> members, final int at) {
        if (members == null || members.isEmpty() || !isAdded() || mRongExtension == null) {
            return;
        }
        String[] names = new String[members.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = members.get(i).getName();
        }
        new AlertDialog.Builder(getActivity())
                .setItems(names, (dialog, which) -> {
                    EditText input = mRongExtension.getInputEditText();
                    Editable text = input.getText();
                    if (at < text.length() && text.charAt(at) == '@') {
                        text.insert(at + 1, names[which] + " ");
                        input.setSelection(Math.min(text.length(), at + names[which].length() + 2));
                    }
                })
                .show();
    }

    private void sendText() {
        EditText input = mRongExtension.getInputEditText();
        String text = input.getText().toString();
        if (text.trim().length() == 0 || TextUtils.isEmpty(mTargetId)) {
            return;
        }
        Message message = Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, null);
        input.setText("");
    }

    private void parseUri(Uri uri) {
        if (uri == null) {
            return;
        }
        String type = uri.getLastPathSegment();
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equalsIgnoreCase(type) || t.name().equalsIgnoreCase(type)) {
                mConversationType = t;
            }
        }
        mTargetId = uri.getQueryParameter("targetId");
    }

    private void refresh() {
        if (mAdapter == null) {
            return;
        }
        if (TextUtils.isEmpty(mTargetId)) {
            mAdapter.setMessages(mConversationType, Collections.<UIMessage>emptyList());
            return;
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId);
        // Every stored message is loaded in one call and all are shown at once. The kit instead
        // loads history a page at a time as the user scrolls up.
        RongIMClient.getInstance().getLatestMessages(mConversationType, mTargetId, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<UIMessage> rows = new ArrayList<>();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            rows.add(UIMessage.obtain(messages.get(i)));
                        }
                        mAdapter.setMessages(mConversationType, rows);
                        mListView.setSelection(mAdapter.getCount() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }
}
