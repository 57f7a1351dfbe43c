/*
 * Creates service clients against one host; the base and test addresses are identical constants.
 */
package com.lorrero.base.module.rest.respository;

import com.lorrero.base.module.rest.RestClient;

public class LorreroUpYunRepo {

    /**
     * Static and public, readable without creating an instance.
     */
    public static final String baseUrl = "http://media.cdn.example";
    public static final String testUrl = "http://media.cdn.example";

    public <T> T create(final Class<T> service) {

        return new RestClient.Builder()
                .setBaseUrl(baseUrl)
                .setTestUrl(testUrl)
                .build(service);
    }



}
