/*
 * Empty interface; RpcService.getVideoRPC casts the VIDEO_AUTHORITY entry to it.
 */
package com.lorrero.base.rpc;

public interface VideoRPCInter {
}
