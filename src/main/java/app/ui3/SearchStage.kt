package app.ui3

/**
 * written from its caller `ResetTransferStateLambda` (in no file), which puts the face capture back at
 * its first stage, FIND. The out `FaceAuthUi.kt` names the same stages `CaptureMode` (FIND, SHAKE, FRONT).
 */
enum class SearchStage { FIND }
