/*
 * go skips navigation when the context is a FeedDetailActivity already showing the requested id.
 * Otherwise it replays the stored path and pairs into a new LorreroRouter and starts it. go uses
 * the path from the most recent build call.
 */
package com.lorrero.feed.utils;

import android.content.Context;
import android.util.Pair;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.feed.ui.feed.detail.FeedDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a path and its parameters, then hands them to LorreroRouter in the order they were
 * added.
 */
public class FeedRouter {
    private String pathName;
    private List<Pair<String, Object>> paramList = new ArrayList<>();

    public FeedRouter() {
    }

    public FeedRouter build(String pathName) {
        this.pathName = pathName;
        return this;
    }

    public FeedRouter with(String key, Object val) {
        paramList.add(new Pair<>(key, val));
        return this;
    }

    public void go(Context context) {
        if (context instanceof FeedDetailActivity) {
            // id stays 0 when no "id" pair was added. If several were added, the last one wins.
            // The value must be an Integer: any other type throws ClassCastException, and null
            // fails when unboxed.
            int id = 0;
            for (Pair<String, Object> pair : paramList) {
                if (pair.first.equals("id")) {
                    id = (Integer) pair.second;
                }
            }
            // If the detail screen already shows object 42 and the caller added ("id", 42), go
            // returns without opening a second copy.
            if (((FeedDetailActivity) context).getObjectId() == id) {
                return;
            }
        }

        int paramsSize = paramList.size();
        LorreroRouter router = new LorreroRouter().build(pathName);
        for (int i = 0; i < paramsSize; i++) {
            Pair<String, Object> param = paramList.get(i);
            router.with(param.first, param.second);
        }
        router.go(context);
    }
}
