package app.session

typealias UserSession = session.UserSession
