/*
 * Holds an author search result: a wrapper with a total and a list of AuthorInfo entries. The
 * wrapper field is named authors but is exposed through getTribes and setTribes.
 */
package com.lorrero.lorrero.bean;

import com.lorrero.base.entity.video.AuthorInfo;

import java.util.List;

public class SearchChannelResopnse {

    private AuthorsBean authors = new AuthorsBean();

    public AuthorsBean getTribes() {
        return authors;
    }

    public void setTribes(AuthorsBean tribes) {
        this.authors = tribes;
    }

    public static class AuthorsBean {


        private int total;

        /**
         * There is no initializer, so data is null until setData is called.
         */
        private List<AuthorInfo> data;


        public List<AuthorInfo> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public void setData(List<AuthorInfo> data) {
            this.data = data;
        }

        public void setTotal(int total) {
            this.total = total;
        }


    }
}
