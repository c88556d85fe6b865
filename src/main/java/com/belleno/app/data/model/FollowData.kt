package com.belleno.app.data.model

/** The answer of BellenoApi.followUser (a follow toggled): FollowToggleResult. */
typealias FollowData = FollowToggleResult
