/*
 * On disposal, removes the entry for the captured message's id from the shared ResourceCache.cache
 * map. Every kind removes the same key.
 */
package app.ui3;

import androidx.compose.runtime.DisposableEffectResult;
import app.ui2.ResourceCache;
import com.belleno.app.data.model.Message;
import java.util.HashMap;

public final class MessageDisposable implements DisposableEffectResult {
   public final int kind;
   public final Message message;

   public MessageDisposable(Message message, int kind) {
      this.kind = kind;
      this.message = message;
   }

   public final void dispose() {
      Message message = this.message;
      HashMap cache;
      switch(this.kind) {
      case 0:
         cache = ResourceCache.cache;
         int id = message.getId();
         // Removing an id that has no entry leaves the map unchanged, so a second dispose changes
         // nothing.
         ResourceCache.cache.remove(Integer.valueOf(id));
         break;
      default:
         cache = ResourceCache.cache;
         int messageId = message.getId();
         ResourceCache.cache.remove(Integer.valueOf(messageId));
      }

   }
}
