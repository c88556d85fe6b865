package com.belleno.app.data.model

/** Review state of a world-scope moment (see Moment.worldReviewState). */
enum class WorldReviewState { PENDING, REJECTED }
