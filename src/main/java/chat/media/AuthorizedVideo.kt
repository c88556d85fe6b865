package chat.media

/** What ChatVideoCache.fetchAuthorizedVideo gives: the video's signed download address, played as a URL. */
typealias AuthorizedVideo = String
