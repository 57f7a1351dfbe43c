/*
 * Empty implementation of VideoRPCInter that declares no members of its own.
 */
package com.lorrero.video.Rpc;

import com.lorrero.base.rpc.VideoRPCInter;

public class VideoRpcImpl implements VideoRPCInter {

}
