/*
 * Publishes a loaded message list into three state holders as a coroutine body that never
 * suspends. It picks which list to show, decides the notice text, and then clears the loading
 * flag. create copies all captured values into a fresh instance, and invoke runs it at once.
 */
package app.ui3;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MessageListUpdater extends SuspendLambda implements Function2 {
  public final List items;

  public final List fallbackItems;

  public final String notice;

  public final S0.c0_2 itemsState;

  public final S0.c0_2 noticeState;

  public final S0.c0_2 loadingState;

  public MessageListUpdater(
      List items, List fallbackItems, String notice, S0.c0_2 itemsState, S0.c0_2 noticeState,
      S0.c0_2 loadingState, Continuation completion) {
    super(2, completion);
    this.items = items;
    this.fallbackItems = fallbackItems;
    this.notice = notice;
    this.itemsState = itemsState;
    this.noticeState = noticeState;
    this.loadingState = loadingState;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    S0.c0_2 noticeState = this.noticeState;
    S0.c0_2 loadingState = this.loadingState;
    return new MessageListUpdater(items, fallbackItems, notice, itemsState, noticeState, loadingState, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    MessageListUpdater updater = (MessageListUpdater) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    a.a_2.d(result);
    List list = items;
    // fallbackItems is shown only when items is empty, and a null items throws here. Example:
    // items [] shows fallbackItems, while items [m1] shows [m1].
    List displayed = !((Collection) list).isEmpty() ? list : fallbackItems;
    itemsState.setValue(displayed);
    String currentNotice = notice;
    // A non-null notice is published as given. When notice is null, an empty items list yields the
    // fixed literal notice below and a non-empty one yields null.
    if (currentNotice == null) {
      if (list.isEmpty()) {
        currentNotice = "\u5f53\u524d\u4e3a\u793a\u4f8b\u6587\u6848\uff0c\u8bf7\u5728\u540e\u7aef\u914d\u7f6e OPENAI_API_KEY \u6216 HUNYUAN_API_KEY \u540e\u5237\u65b0\u83b7\u53d6 AI \u63a8\u8350";
      } else {
        currentNotice = null;
      }
    }
    noticeState.setValue(currentNotice);
    // Loading is cleared last, after both the list and the notice have been set.
    loadingState.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
