package app.event

/** What app/ui/ContactScreens.onEvent takes (written: no file holds it; nothing in the sources sends one). */
interface Event
