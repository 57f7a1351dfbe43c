package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter; not
 * served by any registry): the layouts of a section's items and, optionally, its header.
 */
public class SectionParameters {
    /** 0: none. */
    final int itemResourceId;
    /** 0: the section has no header. */
    final int headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int itemResourceId;
        private int headerResourceId;

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            if (itemResourceId == 0) {
                throw new IllegalArgumentException("A section needs an item layout");
            }
            return new SectionParameters(this);
        }
    }
}
