/*
 * An immutable URL and method made through Builder. The method defaults to GET, and build throws
 * IllegalStateException when no URL was set, so every Request has a URL.
 */
package cn.zenvabex.bc.http.core;

public class Request {
    private final String mUrl;
    private final String mMethod;

    private Request(Builder builder) {
        mUrl = builder.mUrl;
        mMethod = builder.mMethod;
    }

    public String url() {
        return mUrl;
    }

    public String method() {
        return mMethod;
    }

    public static class Builder {
        private String mUrl;
        private String mMethod = "GET";

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        /**
         * GET is the only method Builder can choose; this restores the default.
         */
        public Builder get() {
            mMethod = "GET";
            return this;
        }

        public Request build() {
            if (mUrl == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
