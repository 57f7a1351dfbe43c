package app.event

import com.lorrero.base.entity.tribe.TribeBean

/**
 * A tribe whose name, avatar, cover or description changed (posted on "updata_tribe"), so every
 * view showing that tribe can refresh from it.
 */
class TribeUpdateEvent(val tribe: TribeBean) : BaseEvent()
