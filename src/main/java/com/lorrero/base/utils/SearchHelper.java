package com.lorrero.base.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, newest first, kept in the app's preferences: one list for the global
 * search and one for the product search. A word searched again moves to the front; a list keeps
 * at most MAX_HISTORY words.
 */
public class SearchHelper {

    static final int MAX_HISTORY = 10;
    private static final String GLOBAL_KEY = "global_search_history";
    private static final String PRODUCT_KEY = "product_search_history";

    public void saveGobalSearchWord(String word) {
        saveWord(GLOBAL_KEY, word);
    }

    public void saveProductSearchWord(String word) {
        saveWord(PRODUCT_KEY, word);
    }

    public List<String> getGobalHistorySearch() {
        return read(GLOBAL_KEY);
    }

    public List<String> getProductHistorySearch() {
        return read(PRODUCT_KEY);
    }

    public void clearGobalHistorySearch() {
        StringUtils.saveString(GLOBAL_KEY, "");
    }

    private void saveWord(String key, String word) {
        if (word == null || TextUtils.isEmpty(word.trim())) {
            return;
        }
        String trimmed = word.trim();
        List<String> words = read(key);
        words.remove(trimmed);
        words.add(0, trimmed);
        while (words.size() > MAX_HISTORY) {
            words.remove(words.size() - 1);
        }
        StringUtils.saveString(key, JsonUtil.instance2JsonStr(words));
    }

    private List<String> read(String key) {
        String json = StringUtils.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<String> words = JsonUtil.gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return words == null ? new ArrayList<String>() : new ArrayList<>(words);
    }
}
