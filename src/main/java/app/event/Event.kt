package app.event

/** What app/ui/ContactScreens.onEvent takes (written: no file holds it; nothing in the first commit sends one). */
interface Event
