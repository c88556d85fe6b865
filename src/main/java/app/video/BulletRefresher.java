/*
 * Coroutine body that adds newly due bullets to the on-screen list and then drops expired ones.
 * invoke builds a fresh copy through create and runs its invokeSuspend once, synchronously.
 * invokeSuspend first gathers the ids already shown. It then picks pool bullets whose time is
 * within 300 of timeMs and are not yet shown, and appends each one as a VisibleBullet in a
 * rotating slot from 0 to 5. Finally it removes entries that an ActionHandler built from the same
 * timestamp selects.
 */
package app.video;

import com.belleno.app.data.model.VideoBullet;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

public final class BulletRefresher extends H5.j_2 implements O5.d_2 {
    public final int timeMs;
    public final e1.r_2 displayed;
    public final e1.r_2 pool;

    public BulletRefresher(e1.r_2 displayed, e1.r_2 pool, int timeMs, F5.d_2 continuation) {
        super(2, continuation);
        this.displayed = displayed;
        this.pool = pool;
        this.timeMs = timeMs;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        return new BulletRefresher(this.displayed, this.pool, timeMs, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BulletRefresher bulletRefresher = (BulletRefresher) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        bulletRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(obj);
        // A single timestamp is shared by every bullet added in this pass and by the removal
        // predicate below.
        long currentTimeMillis = System.currentTimeMillis();
        e1.r_2 list = this.displayed;
        ArrayList arrayList = new ArrayList(C5.p_2.o(list, 10));
        ListIterator listIterator = list.listIterator();
        while (true) {
            D5.a_2 iterator = (D5.a_2) listIterator;
            if (!iterator.hasNext()) {
                break;
            }
            arrayList.add(new Integer(((VisibleBullet) iterator.next()).getId()));
        }
        // Bullets near the current time that are not on screen yet.
        Set set = C5.n_2.c0(arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : this.pool) {
            VideoBullet videoBullet = (VideoBullet) obj2;
            // The window is strict: with timeMs 5000, times 4701 through 5299 qualify and 5300
            // does not. A bullet whose id is already on screen is skipped.
            if (Math.abs(videoBullet.getTime() - this.timeMs) < 300 && !set.contains(new Integer(videoBullet.getId()))) {
                arrayList2.add(obj2);
            }
        }
        int i = 0;
        for (Object obj3 : arrayList2) {
            int i2 = i + 1;
            // This is only true after the counter wraps past Integer.MAX_VALUE. In that case
            // C5.o_2.n runs and throw null raises a NullPointerException.
            if (i < 0) {
                C5.o_2.n();
                throw null;
            }
            VideoBullet videoBullet2 = (VideoBullet) obj3;
            // Because each add grows displayed, the slot advances by two per new bullet. With 4
            // already shown, three new bullets get slots 4, 0 and 2.
            int size = (this.displayed.size() + i) % 6;
            e1.r_2 list2 = this.displayed;
            n1.t_2 color = VideoComposables.parseColor(videoBullet2.getColor());
            // A color that parseColor returns as null falls back to n1.t_2.f, and a missing
            // position becomes "scroll".
            long value = color != null ? color.a : n1.t_2.f;
            list2.add(VisibleBullet.create(videoBullet2.getId(), videoBullet2.getText(), value, size, videoBullet2.getPosition() == null ? "scroll" : videoBullet2.getPosition(), currentTimeMillis));
            i = i2;
        }
        // This runs after the additions, so the bullets just added are also offered to the
        // predicate built with the same timestamp.
        kotlin.collections.CollectionsKt.removeAll(list, (kotlin.jvm.functions.Function1) new app.snapshot.ActionHandler(currentTimeMillis, 3));
        return B5.C_2.a;
    }
}
