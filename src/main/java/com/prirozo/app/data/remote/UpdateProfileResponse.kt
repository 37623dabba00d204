/*
 * Serializable wrapper that expects one object whose "user" field holds a ServerUser.
 */
package com.prirozo.app.data.remote

import com.prirozo.app.data.model.ServerUser
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileResponse(
    val user: ServerUser,
)
