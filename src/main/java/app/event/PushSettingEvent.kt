/*
 * Event carrying a push setting's name together with its integer value.
 */
package app.event

class PushSettingEvent(val pushSettingName: String, val pushSettingValue: Int) : BaseEvent()
