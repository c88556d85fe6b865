package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Diamond

/**
 * Forwarder for a made-up name of the library icon Icons.Filled.Diamond (the diamonds' gold icon of CommentSheetKt's
 * DiamondCounter, as its sibling createAssignmentTurnedInIcon is Filled.AssignmentTurnedIn's path).
 */
fun createDiamondIcon() = Icons.Filled.Diamond
