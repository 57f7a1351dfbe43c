/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imlib.model;

import android.net.Uri;

/** A chat group: id, name and portrait. */
public class Group {
    private final String id;
    private final String name;
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
