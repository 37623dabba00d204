/*
 * Gives session.UserSession the name app.data.session.UserSession.
 */
package app.data.session

typealias UserSession = session.UserSession
