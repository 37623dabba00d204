/*
 * Lets this package name session.UserSession under its own package.
 */
package com.prirozo.app.data.session

typealias UserSession = session.UserSession
