/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The list of stored conversations of the types a rong://<package>/conversationlist?<type>=false
 * URI names (setUri), newest first, under the header views a subclass adds. A tap opens the
 * conversation.
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private final List<Conversation.ConversationType> mConversationTypes = new ArrayList<>();
    private boolean mUriSet;
    private ConversationListAdapter mAdapter;
    private ListView mListView;
    private TextView mEmptyView;
    private final EventBus.Subscriber mSubscriber = event -> loadConversationList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        mListView = (ListView) view.findViewById(R.id.rc_list);
        List<View> headers = onAddHeaderView();
        if (headers != null) {
            for (View header : headers) {
                mListView.addHeaderView(header);
            }
        }
        mEmptyView = new TextView(inflater.getContext());
        mEmptyView.setText(R.string.rc_conversation_list_empty_prompt);
        mEmptyView.setTextColor(0xFF999999);
        mEmptyView.setGravity(Gravity.CENTER);
        int pad = (int) (48 * inflater.getContext().getResources().getDisplayMetrics().density);
        mEmptyView.setPadding(0, pad, 0, pad);
        mListView.addFooterView(mEmptyView, null, false);
        mAdapter = onResolveAdapter(inflater.getContext());
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        updateEmptyView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongContext.getInstance().getEventBus().register(mSubscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversationList();
    }

    @Override
    public void onDestroyView() {
        RongContext.getInstance().getEventBus().unregister(mSubscriber);
        super.onDestroyView();
    }

    /** Views shown above the conversations; none by default. */
    protected List<View> onAddHeaderView() {
        return null;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** The types to list are the query parameter names of the URI that name a conversation type. */
    public void setUri(Uri uri) {
        mConversationTypes.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only the presence of a type's query parameter counts here, and its value is ignored.
            // In the RongCloud kit, "true" instead folds that type's conversations into one
            // aggregated row.
            if (uri.getQueryParameter(type.getName()) != null) {
                mConversationTypes.add(type);
            }
        }
        mUriSet = true;
        loadConversationList();
    }

    /** Called after each load with the number of conversations loaded. */
    public void onFinishLoadConversationList(int count) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof UIConversation) {
            UIConversation conversation = (UIConversation) item;
            RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                    conversation.getConversationTargetId(), conversation.getUIConversationTitle());
        }
    }

    private void loadConversationList() {
        if (mAdapter == null || !mUriSet || getContext() == null) {
            return;
        }
        if (mConversationTypes.isEmpty()) {
            showConversations(new ArrayList<>());
            return;
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                showConversations(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, mConversationTypes.toArray(new Conversation.ConversationType[0]));
    }

    private void showConversations(List<Conversation> conversations) {
        mAdapter.clear();
        for (Conversation conversation : conversations) {
            mAdapter.add(UIConversation.obtain(getContext(), conversation, false));
        }
        mAdapter.notifyDataSetChanged();
        onFinishLoadConversationList(conversations.size());
    }

    private void updateEmptyView() {
        mEmptyView.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
