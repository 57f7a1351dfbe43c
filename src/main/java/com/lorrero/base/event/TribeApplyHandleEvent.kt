/*
 * Event carrying one ApplyJoinTribeBean in a mutable, non-null property.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.tribe.ApplyJoinTribeBean

class TribeApplyHandleEvent(var applyJoinTribeBean: ApplyJoinTribeBean) : BaseLiveDataEvent()
