package app.chat2

/**
 * The steps of the main screen's first load (ConversationLoadCoroutine, AvatarPreloader), each with
 * its share of the loading progress in percent: ConversationCacheViewModel sums weight x step
 * progress, and VolumeUpdateCoroutine turns that percentage into the 0..1 progress.
 */
enum class ProgressSource(val weight: Float) {
    CONNECT(20f),
    CONVERSATIONS(20f),
    MESSAGES(20f),
    CONTACTS(20f),
    AVATARS(20f)
}
