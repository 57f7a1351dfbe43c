/*
 * Gives every conversation type the same input plugins, the image plugin first and then the
 * location plugin. If the location plugin's constructor throws, the exception is logged and the
 * list holds only the image plugin.
 */
package com.lorrero.rongyun.ui.conversation;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModuleList = new ArrayList<IPluginModule>();
        pluginModuleList.add(new MyImagePlugin());
        try {
            pluginModuleList.add(new MyLocationPlugin());
        }catch (Exception e){
            e.printStackTrace();
        }

        return pluginModuleList;
    }

}
