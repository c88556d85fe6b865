package home

/** The main screen's bottom tabs. */
enum class MainTab { Messages, Contacts, Discover, Profile }
