package app.ui;

public abstract class ChatIconCache {
    /**
     * Nothing in this class assigns it, so it holds null until set (AboutContentKt.FileTransferCard
     * builds the folder icon into it).
     */
    public static t1.f_2 folderIcon;
}
