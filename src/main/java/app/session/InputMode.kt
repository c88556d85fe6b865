package app.session

/** What a form's input field takes; `app/ui2/ActionHandler.java` kind 1 switches it to the code once a 60 s countdown starts. */
enum class InputMode { CODE }
