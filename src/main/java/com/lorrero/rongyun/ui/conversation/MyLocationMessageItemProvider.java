/*
 * Draws location messages in a chat with the Rong location layout, picking the bubble by message
 * direction and showing the place text. newView inflates the layout and stores its image, text and
 * frame views in a ViewHolder tag. bindView reads that tag back for each message. Item clicks keep
 * the parent's behaviour.
 */
package com.lorrero.rongyun.ui.conversation;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.LocationMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

@ProviderTag(messageContent = LocationMessage.class)
public class MyLocationMessageItemProvider extends LocationMessageItemProvider {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_location_message, null);
        MyLocationMessageItemProvider.ViewHolder holder = new MyLocationMessageItemProvider.ViewHolder();
        holder.img = (AsyncImageView) view.findViewById(R.id.rc_img);
        holder.title = (TextView) view.findViewById(R.id.rc_content);
        holder.mLayout = (FrameLayout) view.findViewById(R.id.rc_layout);
        view.setTag(holder);
        return view;
    }

    @Override    public void bindView(View v, int position, LocationMessage content, UIMessage message) {
        MyLocationMessageItemProvider.ViewHolder holder = (MyLocationMessageItemProvider.ViewHolder) v.getTag();
        Uri uri = content.getImgUri();
        // Only a URI with the file scheme is loaded into the image; a null URI or any other
        // scheme, such as http, shows the default drawable.
        if (uri != null && uri.getScheme().equals("file")) {
            holder.img.setResource(uri);
        } else {
            holder.img.setDefaultDrawable();
        }
        // Sent and received messages get different bubble backgrounds.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_no_right);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_no_left);
        }
        // The text view shows the POI string of the location.
        holder.title.setText(content.getPoi());
    }

    @Override    public void onItemClick(View view, int position, LocationMessage content, UIMessage message) {
        super.onItemClick(view, position, content, message);
    }

    /**
     * Holds the three child views found in newView, so bindView does not look them up again.
     */
    private static class ViewHolder {
        FrameLayout mLayout;
        AsyncImageView img;
        TextView title;
    }
}
