/*
 * Builds service clients for a separate API host, feeding its base and test addresses into a new
 * RestClient builder each call.
 */
package com.lorrero.base.module.rest.respository;

import com.lorrero.base.module.rest.RestClient;

public class LorreroWxApiRepo {

    String baseUrl = "https://wxapi.app.example";
    String testUrl = "http://wxapi.test.app.example";

    public <T> T create(final Class<T> service) {

        return new RestClient.Builder()
                .setBaseUrl(baseUrl)
                .setTestUrl(testUrl)
                .build(service);
    }

}
