/*
 * Event carrying a LoginType: LoginSuccess, LoginFailed or InnerWebLoadFinished.
 */
package app.event

class LoginEvent(val type: LoginType) : BaseEvent() {
    enum class LoginType {
        LoginSuccess,
        LoginFailed,
        InnerWebLoadFinished
    }
}
