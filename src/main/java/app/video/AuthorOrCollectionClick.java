/*
 * Click handler that forwards an id from a video item to one callback. Kind 0 sends the author's
 * id, and any other kind sends the collection id. When the chosen id is missing, the callback is
 * not called and the same unit value is still returned.
 */
package app.video;

import com.belleno.app.data.model.VideoAuthor;
import com.belleno.app.data.model.VideoItem;

import kotlin.jvm.functions.Function1;

public final class AuthorOrCollectionClick implements O5.a_2 {
    public final int kind;
    public final VideoItem item;
    public final Function1 callback;

    public AuthorOrCollectionClick(VideoItem videoItem, Function1 function1, int i) {
        super();
        this.kind = i;
        this.item = videoItem;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Integer id;
        switch (this.kind) {
            case 0: {
                VideoAuthor author = this.item.getAuthor();
                // Both the author and its id must be non-null. A video with no author, or an
                // author with no id, produces no callback.
                if (author != null && (id = author.getId()) != null) {
                    this.callback.invoke(id);
                }
                return B5.C_2.a;
            }
            default: {
                final Integer collectionId = this.item.getCollectionId();
                if (collectionId != null) {
                    this.callback.invoke(collectionId);
                }
                return B5.C_2.a;
            }
        }
    }
}
