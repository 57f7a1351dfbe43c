package app.event

/**
 * Posted on "garage_change" when a garage of userId changes; isDeleted marks a removed garage.
 */
class GarageChangeEvent(val garageId: Int, val userId: Int) : BaseEvent() {
    var isDeleted: Boolean = false
}
