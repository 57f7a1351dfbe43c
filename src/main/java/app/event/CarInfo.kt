/*
 * Plain holder of a car's id, name and year; unlike its neighbours it does not extend BaseEvent.
 */
package app.event

class CarInfo(val carId: Int, val carName: String, val carYear: String)
