/*
 * Part of the realtime server replacement (stubs/server): one chat message as the server pushes it
 * (frame kind 52) and hands it out again on a pull (kind 54), in the fields that
 * app.api.RealtimeClient.handleKind52 reads. The backend fills it when a message is posted.
 */
package server.realtime;

public final class RealtimeMessage {
    /** chatKind values: the client treats 1 as a private chat and 2 as a group. */
    public static final int PRIVATE = 1;
    public static final int GROUP = 2;

    public final String messageId;
    public final String conversationId;
    public final int chatKind;
    public final String senderUserId;
    /** The client's type code: 2 image, 3 video, 4 voice, 5 file, 6 location, 7 group event, 8 system, else text. */
    public final int messageKind;
    public final String caption;
    /** Epoch milliseconds; the client shows it as the message time. */
    public long sentAt = System.currentTimeMillis();
    /** An end-to-end encrypted envelope, read in place of the caption when present. */
    public String envelope = "";
    public String senderNick = "";
    public String replyToMessageId = "";
    public String attachmentId = "";
    public boolean revoked;

    public RealtimeMessage(String messageId, String conversationId, int chatKind, String senderUserId,
                           int messageKind, String caption) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.chatKind = chatKind;
        this.senderUserId = senderUserId;
        this.messageKind = messageKind;
        this.caption = caption;
    }

    byte[] encode() {
        Wire.Writer writer = new Wire.Writer()
                .string(1, messageId)
                .stringIfAny(2, envelope)
                .stringIfAny(3, conversationId)
                .number(4, chatKind)
                .string(5, senderUserId)
                .number(6, messageKind)
                .stringIfAny(7, caption)
                .number(9, sentAt);
        if (revoked) writer.number(11, 1);
        if (replyToMessageId != null && !replyToMessageId.isEmpty()) {
            writer.bytes(12, new Wire.Writer().string(1, replyToMessageId).toByteArray());
        }
        if (attachmentId != null && !attachmentId.isEmpty()) {
            writer.bytes(13, new Wire.Writer().string(1, attachmentId).toByteArray());
        }
        return writer.stringIfAny(16, senderNick).toByteArray();
    }
}
