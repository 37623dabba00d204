package com.prirozo.app.data.model

typealias UserSession = session.UserSession
