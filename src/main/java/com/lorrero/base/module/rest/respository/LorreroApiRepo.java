/*
 * Produces a client for the given service type by passing this repo's base and test addresses into
 * a new RestClient builder.
 */
package com.lorrero.base.module.rest.respository;

import com.lorrero.base.module.rest.RestClient;

public class LorreroApiRepo {

    String baseUrl = "https://api.app.example";
    String testUrl = "http://api.test.app.example";

    public <T> T create(final Class<T> service) {

        return new RestClient.Builder()
                .setBaseUrl(baseUrl)
                .setTestUrl(testUrl)
                .build(service);
    }

}
