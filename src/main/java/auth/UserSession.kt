/*
 * Lets code in the auth package refer to session.UserSession by its short name.
 */
package auth

typealias UserSession = session.UserSession
