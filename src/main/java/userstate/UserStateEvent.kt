/*
 * A signed-in user going online or offline, and why (the scene: a switch, a sign-in, ...).
 */
package userstate

class UserStateEvent(val scene: String, val userId: String?)
