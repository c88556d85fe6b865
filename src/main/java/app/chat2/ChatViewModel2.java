/*
 * Holds two public e1.u_2 fields, for friends and messages, built with the view model.
 */
package app.chat2;

public final class ChatViewModel2 extends androidx.lifecycle.ViewModel {
    public final e1.u_2 friendsLiveData = new e1.u_2();
    public final e1.u_2 messagesLiveData = new e1.u_2();
}
