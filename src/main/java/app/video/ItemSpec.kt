package app.video

/** The value that FlowCollectionTask collects as a snapshot flow (its only member read). */
internal interface ItemSpec {
    val value: Any?
}
