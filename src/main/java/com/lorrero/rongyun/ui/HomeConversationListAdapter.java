/*
 * Keeps one shop-service conversation, identified by LORRERO_SHOP_SERVICE_ID, in the conversation
 * list at the place its time gives it, newest first. Passing null removes it. Otherwise a stale
 * copy with a different time is replaced.
 */
package com.lorrero.rongyun.ui;

import android.content.Context;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import java.util.Iterator;

public class HomeConversationListAdapter extends ConversationListAdapter {


    public HomeConversationListAdapter(Context context) {
        super(context);
    }

    /**
     * Works directly on the base adapter's mList and always finishes with notifyDataSetChanged.
     */
    private void insertLorreroStoreItem(UIConversation lorreroStoreConversation) {
        boolean needAdd = true;
        Iterator<UIConversation> iterator = mList.iterator();
        while (iterator.hasNext()) {
            UIConversation uiConversation = iterator.next();
            // With a null argument the loop does not break: it removes every shop-service row and
            // clears needAdd, so nothing is inserted.
            if (lorreroStoreConversation == null) {
                if (uiConversation.getConversationTargetId().
                        equals(MyPrivateConversationProvider.LORRERO_SHOP_SERVICE_ID)) {
                    iterator.remove();
                }
                needAdd = false;
            } else if (uiConversation.getConversationTargetId()
                    .equals(MyPrivateConversationProvider.LORRERO_SHOP_SERVICE_ID)) {
                // An entry with the same time is already current and stays put; one with a
                // different time is removed so it can be reinserted at its new place.
                if (uiConversation.getUIConversationTime() != lorreroStoreConversation.getUIConversationTime()) {
                    iterator.remove();
                    needAdd = true;
                } else {
                    needAdd = false;
                }
                break;
            }

        }

        if (!needAdd || lorreroStoreConversation == null) {
            notifyDataSetChanged();
            return;
        }
        if (getCount() != 0) {
            UIConversation prev = null, current;
            int insertPosition = -1;

            // keep the list ordered by conversation time, newest first
            for (int i = 0; i < getCount(); i++) {
                current = mList.get(i);
                if (prev == null) {
                    if (lorreroStoreConversation.getUIConversationTime() > current.getUIConversationTime()) {
                        insertPosition = 0;
                        break;
                    }
                } else {
                    if (lorreroStoreConversation.getUIConversationTime() < prev.getUIConversationTime() &&
                            lorreroStoreConversation.getUIConversationTime() > current.getUIConversationTime()) {
                        insertPosition = i;
                        break;
                    }
                }
                prev = current;
            }

            if (insertPosition >= 0) {
                add(lorreroStoreConversation, insertPosition);
            } else {
                // No slot matched, for example when the time is older than every row, so the item
                // goes to the end.
                add(lorreroStoreConversation);
            }

        } else {
            add(lorreroStoreConversation);
        }
        notifyDataSetChanged();
    }

    public void setLorreroStoreConversation(UIConversation lorreroStoreConversation) {
        insertLorreroStoreItem(lorreroStoreConversation);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
    }

}
