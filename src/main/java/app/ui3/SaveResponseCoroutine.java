/*
 * Stores the data of one API response through GroupListCache.saveGroups with the held context;
 * invoke builds a copy through create and runs invokeSuspend once on it.
 */
package app.ui3;

import android.content.Context;

import app.cache.GroupListCache;

import com.belleno.app.data.model.ApiResponse;
import com.google.gson.Gson;

import java.util.List;

public final class SaveResponseCoroutine extends H5.j_2 implements O5.d_2 {
    public final Context context;
    public final ApiResponse response;

    /**
     * The context and response are shared by every copy made through create.
     */
    public SaveResponseCoroutine(Context context, ApiResponse response, F5.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.response = response;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new SaveResponseCoroutine(this.context, this.response, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveResponseCoroutine createCallable = (SaveResponseCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        createCallable.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        Gson gson = GroupListCache.gson;
        // getData() is cast to a raw List: a payload that is not a list throws ClassCastException
        // here, while null passes the cast and reaches saveGroups as null.
        List data = (List) this.response.getData();
        GroupListCache.saveGroups(this.context, data);
        return B5.C_2.a;
    }
}
