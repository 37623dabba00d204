package model

typealias UserSession = session.UserSession
