/*
 * Re-invokes CallMessageUtils.MessageBubble with a captured message, its display values and eleven
 * function values whenever this two-argument function is called. The constructor stores all of
 * these along with kind and three ints. invoke adds its first argument and three ints derived from
 * indexX, indexY and indexZ.
 */
package app.ui3;

import com.belleno.app.data.model.Message;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MessageSender2 implements Function2 {
  /**
   * kind selects the switch branch in invoke, but both branches run the same code, so its value
   * never changes the result.
   */
  public final int kind;

  public final Message message;

  public final String text;

  public final boolean flagOne;

  public final String sender;

  public final String recipient;

  public final boolean flagTwo;

  public final boolean flagThree;

  public final boolean flagFour;

  public final Integer messageId;

  public final Set tags;

  public final Function2 parent;

  public final Function1 onTap;

  public final Function3 onRender;

  public final Function1 onLoad;

  public final Function0 onAction;

  public final Function1 onSelect;

  public final Function1 onDismiss;

  public final Function1 onHover;

  public final Function1 onLongPress;

  public final Function1 onSwipe;

  public final Function0 onDone;

  /**
   * indexX, indexY and indexZ are never forwarded directly; invoke first passes each one through
   * S0.i_2.N.
   */
  public final int indexX;

  public final int indexY;

  public final int indexZ;

  public MessageSender2(
      Message message, String text, boolean flagOne, String sender, String recipient,
      boolean flagTwo, boolean flagThree, boolean flagFour, Integer messageId, Set tags,
      Function2 parent, Function1 onTap, Function3 onRender, Function1 onLoad,
      Function0 onAction, Function1 onSelect, Function1 onDismiss, Function1 onHover,
      Function1 onLongPress, Function1 onSwipe, Function0 onDone, int indexX, int indexY, int indexZ,
      int kind) {
    // kind is the last constructor parameter even though it is stored first, so callers supply the
    // three ints before it, in x, y, z order.
    this.kind = kind;
    this.message = message;
    this.text = text;
    this.flagOne = flagOne;
    this.sender = sender;
    this.recipient = recipient;
    this.flagTwo = flagTwo;
    this.flagThree = flagThree;
    this.flagFour = flagFour;
    this.messageId = messageId;
    this.tags = tags;
    this.parent = parent;
    this.onTap = onTap;
    this.onRender = onRender;
    this.onLoad = onLoad;
    this.onAction = onAction;
    this.onSelect = onSelect;
    this.onDismiss = onDismiss;
    this.onHover = onHover;
    this.onLongPress = onLongPress;
    this.onSwipe = onSwipe;
    this.onDone = onDone;
    this.indexX = indexX;
    this.indexY = indexY;
    this.indexZ = indexZ;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    int kindValue = kind;
    // The first argument must be an S0.o_2. In each branch the second is cast to Integer and
    // getClass is called on it, which throws on null or a non-Integer; its value is otherwise
    // unused.
    S0.o_2 composer = (S0.o_2) composerObj;
    switch (kindValue) {
      case 0:
        {
          ((Integer) changedObj).getClass();
          // indexX goes in with its lowest bit set, for example 8 becomes 9, while indexY and
          // indexZ go in unchanged.
          int changed = S0.i_2.N(indexX | 1);
          int changed1 = S0.i_2.N(indexY);
          int changed2 = S0.i_2.N(indexZ);
          Message message = this.message;
          Function1 onSwipe = this.onSwipe;
          Function0 onDone = this.onDone;
          // The arguments follow constructor order, then the first invoke argument, then the three
          // derived ints.
          CallMessageUtils.MessageBubble(message, this.text, flagOne, sender, recipient, flagTwo, flagThree, this.flagFour, messageId, tags, parent, this.onTap, onRender, onLoad, onAction, onSelect, onDismiss, onHover, onLongPress, onSwipe, onDone, composer, changed, changed1, changed2);
          return Unit.INSTANCE;
        }
      default:
        {
          ((Integer) changedObj).getClass();
          int changed = S0.i_2.N(indexX | 1);
          int changed1 = S0.i_2.N(indexY);
          int changed2 = S0.i_2.N(indexZ);
          Message message = this.message;
          Function1 onSwipe = this.onSwipe;
          Function0 onDone = this.onDone;
          CallMessageUtils.MessageBubble(message, this.text, flagOne, sender, recipient, flagTwo, flagThree, this.flagFour, messageId, tags, parent, this.onTap, onRender, onLoad, onAction, onSelect, onDismiss, onHover, onLongPress, onSwipe, onDone, composer, changed, changed1, changed2);
          return Unit.INSTANCE;
        }
    }
  }
}
