package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter; not
 * served by any registry): own code written from the app's callers. A RecyclerView adapter over
 * a list of sections; each visible section shows its header (if it has one) and then its items,
 * each inflated from the section's layouts and bound by the section.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Each section gets two view types, header then items, so the section keyed 3 uses types 6 and
     * 7. The library reserves six per section, which also cover footers and the loading, failed
     * and empty states. This stub has none of those.
     */
    private static final int TYPES_PER_SECTION = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /** Section -> the number its view types are made from, fixed while the section is added. */
    private final Map<Section, Integer> sectionKeys = new HashMap<>();
    private final Map<Integer, Section> sectionsByKey = new HashMap<>();
    private int nextKey;

    /** Adds the section at the end under a new tag, which is returned. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        Section old = sections.put(tag, section);
        if (old != null) {
            forget(old);
        }
        if (!sectionKeys.containsKey(section)) {
            int key = nextKey++;
            sectionKeys.put(section, key);
            sectionsByKey.put(key, section);
        }
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(String tag) {
        Section section = sections.remove(tag);
        if (section != null) {
            forget(section);
        }
    }

    public void removeAllSections() {
        sections.clear();
        sectionKeys.clear();
        sectionsByKey.clear();
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    private void forget(Section section) {
        if (!sections.containsValue(section)) {
            Integer key = sectionKeys.remove(section);
            if (key != null) {
                sectionsByKey.remove(key);
            }
        }
    }

    private List<Section> visibleSections() {
        List<Section> list = new ArrayList<>();
        for (Section section : sections.values()) {
            if (section.isVisible()) {
                list.add(section);
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : visibleSections()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /** The section that shows at this adapter position. */
    public Section getSectionForPosition(int position) {
        int start = 0;
        for (Section section : visibleSections()) {
            int size = section.getSectionItemsTotal();
            if (position < start + size) {
                return section;
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The position inside its section's items (the header gives -1). */
    public int getPositionInSection(int position) {
        int start = 0;
        for (Section section : visibleSections()) {
            int size = section.getSectionItemsTotal();
            if (position < start + size) {
                return position - start - (section.hasHeader() ? 1 : 0);
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        Section section = getSectionForPosition(position);
        int kind = getPositionInSection(position) < 0 ? TYPE_HEADER : TYPE_ITEM;
        return sectionKeys.get(section) * TYPES_PER_SECTION + kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sectionsByKey.get(viewType / TYPES_PER_SECTION);
        if (section == null) {
            throw new IllegalStateException("No section for view type " + viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType % TYPES_PER_SECTION == TYPE_HEADER) {
            View view = inflater.inflate(section.getHeaderResourceId(), parent, false);
            return section.getHeaderViewHolder(view);
        }
        View view = inflater.inflate(section.getItemResourceId(), parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        if (inSection < 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, inSection);
        }
    }
}
