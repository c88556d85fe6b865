package com.belleno.app.data.model

/** The answer of BellenoApi.followUser (a follow toggled): the first commit's FollowToggleResult. */
typealias FollowData = FollowToggleResult
