/*
 * Bundles a contact request: a nullable User, a nullable RenctConversation, a nullable text
 * message, and a non-null requestObjectAddress.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.user.User
import com.lorrero.base.rpc.RongYunRPCInter

class AddContactEvent(var user : User?, var group: RongYunRPCInter.RenctConversation?,var textMsg : String ?,var requestObjectAddress : String) : BaseLiveDataEvent() {

}
