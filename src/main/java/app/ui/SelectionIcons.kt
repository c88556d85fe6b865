package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.ui.graphics.vector.ImageVector

// Icons that app.ui2.SelectionPanelLambda names by use (written from it: kind 0's "add to stickers" and
// "added" marks, kind 1's filter chip): Material's Add, Check and FilterList.
val addIcon: ImageVector get() = Icons.Filled.Add
val addedIcon: ImageVector get() = Icons.Filled.Check
val filterIcon: ImageVector get() = Icons.Filled.FilterList
