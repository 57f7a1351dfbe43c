/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the SDK is a closed, server-backed service and no
 * registry serves it, so this plain replacement keeps conversations and sent messages in memory and
 * lets the app's chat code run. Nothing is received from anyone else.
 */
package io.rong.imkit.widget;

/** Told of a tapped link in a message; returns true when it handled the link. */
public interface ILinkClickListener {
    boolean onLinkClick(String link);
}
