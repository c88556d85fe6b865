package app.video

/** A step of the video publish flow: Editor, Player or Publish. */
sealed class VideoStep
