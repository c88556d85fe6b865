package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.ui.graphics.vector.ImageVector

// The short-video feed's top-bar and empty-state icons, which app/ui/FeedScreens.kt takes from here
//: material icons of the served icon packages.

val ProfileIcon: ImageVector get() = Icons.Filled.Person

val SearchIcon: ImageVector get() = Icons.Filled.Search

val VideoIcon: ImageVector get() = Icons.Filled.SmartDisplay
