/*
 * Gives session.UserSession the name app.account.UserSession.
 */
package app.account

typealias UserSession = session.UserSession
