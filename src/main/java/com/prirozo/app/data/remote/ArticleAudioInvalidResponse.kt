package com.prirozo.app.data.remote

/** Thrown when an article audio response is invalid. */
class ArticleAudioInvalidResponse : IllegalArgumentException()
