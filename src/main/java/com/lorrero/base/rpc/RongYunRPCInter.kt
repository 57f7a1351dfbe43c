/*
 * Contract for chat messaging: sending text and rich-content messages, refreshing the system
 * message account, and listing recent conversations. Results come back through the nested callback
 * interfaces rather than return values. RenctConversation is the row type handed to recent-chat
 * listeners.
 */
package com.lorrero.base.rpc

import android.net.Uri

interface RongYunRPCInter {

    class RenctConversation {
        companion object {
            /**
             * Type codes stored in consationType; they are declared var, so they can be reassigned
             * at runtime.
             */
            var PRIVATE_CONVERSATION = 1
            var GROUP_CONVERSATION = 2
        }

        var targetId = ""
        var conversationTitle = ""
        var portraitUri: Uri = Uri.parse("")
        var consationType = PRIVATE_CONVERSATION
    }


    interface OnRecentGroupConversationListener {
        fun onSuccess(recentConversations: List<RenctConversation>)
    }

    interface OnRongMembersCallBack {
        fun onGetGroupMembersResult(rongIds: String)
    }

    /**
     * 发送文本消息
     */
    fun sendRongYunTextMsg(uid: Int, memberRongIds: String?, extra: String?)

    /**
     * 刷新系统消息账號
     */
    fun refreshSystemRongInfo()

    fun encryptRongId(targetRongId: String?): Int

    interface OnShareChatListener {
        /**
         * Every method has an empty default body, so implementers override only the stages they
         * need.
         */
        fun onAttached(targetId: String) {}
        fun onSuccess(targetId: String) {}
        fun onError(targetId: String, errorCode: String) {}
        fun onCanceled(targetId: String) {}
        fun onProgress(targetId: String, progress: Int) {}
    }

    /**
     * 分享到聊天（转发）
     */
    fun sendRichContentMsg(targetId: Int, alias: String?, title: String?, content: String?, imageUrl: String?, url: String?, extra: String?, pushContent: String?, listener: OnShareChatListener?)

    /**
     * 获取最近聊天
     */
    fun getRecentChat(withTribe: Boolean, onRecentGroupConversationListener: OnRecentGroupConversationListener)
}
