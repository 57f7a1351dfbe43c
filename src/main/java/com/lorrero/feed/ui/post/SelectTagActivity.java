/*
 * Lets the user pick a tag, either from suggested lists or by typing a search. The suggested list
 * is filled in one of two ways, both requested at the end of onCreate. With a channel id and name,
 * it gets the channel's tags first and then the recommended tags. Otherwise it gets only the
 * recommended tags, loaded through TagPresenter callbacks. Typing switches to a second list that
 * shows only the latest search result. Tapping any tag returns its name as the "tagname" extra
 * with RESULT_OK and finishes.
 */
package com.lorrero.feed.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.FollowHeadRecCallback;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.StringUtils;
import com.lorrero.feed.R;
import com.lorrero.feed.presenter.TagPresenter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * 选择标签
 */
public class SelectTagActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys for the channel whose related tags are shown first.
     */
    public static final String SELECT_CHANNEL_ID = "select_channel_id";
    public static final String SELECT_CHANNEL_NAME = "select_channel_name";
    EditText edittext_search;
    TextView textview_search_cancel;
    RecyclerView recyclerview_reclist;
    RecyclerView recyclerview_searchlist;
    protected TagPresenter presenter;
    /**
     * Accumulates sections: the channel section, if any, then the recommended one.
     */
    private SectionedRecyclerViewAdapter recAdapter;
    /**
     * Holds at most one untitled section, replaced on each search result.
     */
    private SectionedRecyclerViewAdapter searchAdapter;
    private int channelId = 0;
    private String channelName = "";
    /**
     * Every section gets this listener before it is added, since TagSection calls its listener
     * without a null check.
     */
    private void setOnClickListener(TagSection vSec) {
        vSec.setTagClickListener(new TagSection.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tag) {
                Intent intent = new Intent();
                intent.putExtra("tagname",tag.getName());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.textview_search_cancel){
            onSearchCancel();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        startFormBottom();
        setContentView(R.layout.activity_select_tag);
        channelId = getIntent().getIntExtra(SELECT_CHANNEL_ID,0);
        channelName = getIntent().getStringExtra(SELECT_CHANNEL_NAME);
        edittext_search = findViewById(R.id.edittext_search);
        textview_search_cancel = findViewById(R.id.textview_search_cancel);
        recyclerview_reclist= findViewById(R.id.recyclerview_reclist);
        recyclerview_searchlist = findViewById(R.id.recyclerview_searchlist);
        textview_search_cancel.setOnClickListener(this);
        // Text is checked as a whole per insert. Empty input passes through as empty, and text
        // accepted by either StringUtils check is kept. If validNoTrim rejects it, the trimmed
        // text is inserted instead. Anything else is dropped, with a toast unless it is a lone
        // newline.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                final String content = source.toString();
                if(TextUtils.isEmpty(content)){
                    return "";
                }
                boolean isValid = StringUtils.validOnlyChineseEnglishAndNumber(content)
                        || StringUtils.validOnlyFeedImageTagSpecialSymbols(content);
                if(isValid){
                    if(!StringUtils.validNoTrim(content)){
                        return content.trim();
                    }else{
                        return source;
                    }
                }
                if(!source.equals("\n")){
                    toast("标签不能含有特殊符号");
                }
                return "";
            }
        };
        // The character filter runs first, then the length cap of 40 characters.
        edittext_search.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(40)});
        edittext_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every non-empty edit sends a new search. Clearing the text only switches back to
                // the suggested list and sends no request.
                if(editable.length()>0){
                    recyclerview_reclist.setVisibility(View.INVISIBLE);
                    recyclerview_searchlist.setVisibility(View.VISIBLE);
                    // presenter is assigned later in onCreate, which is fine because the watcher
                    // only fires on edits made after onCreate returns.
                    presenter.searchTags(editable.toString());
                }else{
                    recyclerview_reclist.setVisibility(View.VISIBLE);
                    recyclerview_searchlist.setVisibility(View.INVISIBLE);
                }
            }
        });
        presenter = new TagPresenter(new FollowHeadRecCallback() {
            @Override
            public void onLoadRecTagListSuc(List<TagBean> tagBeans) {
                super.onLoadRecTagListSuc(tagBeans);
                // The recommended tags get a titled section, so a header is shown.
                TagSection vSec = new TagSection("推荐",tagBeans);
                setOnClickListener(vSec);
                recAdapter.addSection(vSec);
                recAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadRecTagListFail(Throwable error) {
                super.onLoadRecTagListFail(error);
            }

            @Override
            public void onLoadChannelRcTagListSuc(List<TagBean> listBean, int size) {
                super.onLoadChannelRcTagListSuc(listBean,size);

                TagSection vSec = new TagSection("你选择的主题「"+ channelName +"」的相关标签",listBean);
                setOnClickListener(vSec);
                recAdapter.addSection(vSec);
                recAdapter.notifyDataSetChanged();
                // The recommended list is requested only after channel tags succeed, so the
                // channel section comes first. If the channel load fails, the recommended tags are
                // loaded on their own.
                presenter.loadRecTagList(0);
            }

            @Override
            public void onLoadChannelRcTagListFail(Throwable error, int size) {
                super.onLoadChannelRcTagListFail(error,size);
                // Fallback so the recommended tags still load when the channel request fails.
                presenter.loadRecTagList(0);
            }

            @Override
            public void onSearchTagSuc(List<TagBean> tagBeans) {
                super.onSearchTagSuc(tagBeans);
                // The empty title gives the search section no header.
                TagSection vSec = new TagSection("",tagBeans);
                setOnClickListener(vSec);
                // Earlier results are cleared so only the latest search is listed.
                searchAdapter.removeAllSections();
                searchAdapter.addSection(vSec);
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSearchTagFail(Throwable error) {
                // On failure the previous search results stay on screen.
                super.onSearchTagFail(error);
            }
        });
        // Both adapters exist before the load requests below are sent.
        recAdapter = new SectionedRecyclerViewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview_reclist.setLayoutManager(linearLayoutManager);
        recyclerview_reclist.setAdapter(recAdapter);

        searchAdapter = new SectionedRecyclerViewAdapter();
        LinearLayoutManager LinearLayoutManager2 = new LinearLayoutManager(this);
        recyclerview_searchlist.setLayoutManager(LinearLayoutManager2);
        recyclerview_searchlist.setAdapter(searchAdapter);

        recyclerview_searchlist.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling the results takes focus away from the search box.
                edittext_search.clearFocus();
            }
        });
        // Channel tags are requested only with both a non-zero id and a non-empty name, because
        // the name goes into that section's title.
        if(this.channelId != 0 && !TextUtils.isEmpty(this.channelName)){
            presenter.loadChannelRcTags(this.channelId, null);

        }else{
            presenter.loadRecTagList(0);
        }
    }

    public void onSearchCancel() {
        // Clearing the text fires afterTextChanged with an empty value, which shows the suggested
        // list again.
        edittext_search.setText("");
    }


}
