/*
 * Shows cached job results first and then hands off to a refresh step. invokeSuspend builds a key
 * from the worker and sought-job states and loads the list stored under it. When that list has
 * entries, it goes into the tab state and timeSought is set to false. A GroupListRefresher sharing
 * those same states and the context is then passed to Y5.z.u with the captured scope. invoke makes
 * a fresh copy through create and runs the body at once.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.cache.JobListCache;
import app.ui.JobScreens;

import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CachedGroupLoader extends SuspendLambda implements Function2 {
    public final Context context;
    public final MutableState $worker;
    public final MutableState $soughtJob;
    public final MutableState $tab;
    public final MutableState $timeSought;
    public final CoroutineScope $scope;

    public CachedGroupLoader(Continuation continuation, MutableState worker, MutableState soughtJob, MutableState tab, MutableState timeSought, CoroutineScope scope, Context context) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.context = context;
        this.$worker = worker;
        this.$soughtJob = soughtJob;
        this.$tab = tab;
        this.$timeSought = timeSought;
        this.$scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CachedGroupLoader(continuation, this.$worker, this.$soughtJob, this.$tab, this.$timeSought, this.$scope, this.context);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CachedGroupLoader loader = (CachedGroupLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultArg) {
        // Rethrows if the coroutine resumed with a failed Result; otherwise the argument plays no
        // further part.
        ResultKt.throwOnFailure(resultArg);
        // Value unused; the read triggers class initialization
        Map memoryCache = JobListCache.memoryCache;
        String key = JobScreens.joinStateKeys(this.$worker, this.$soughtJob);
        List loadJobs = JobListCache.loadJobs(this.context, key);
        // A null or empty cache result leaves tab and timeSought untouched, so an empty cached
        // list never replaces what is already shown.
        if (loadJobs != null && !loadJobs.isEmpty()) {
            this.$tab.setValue(loadJobs);
            this.$timeSought.setValue(Boolean.FALSE);
        }
        // Built whether or not the cache hit, so the refresh step always follows; on a hit, the
        // cached list is already in tab before the refresher is created.
        GroupListRefresher refresher = new GroupListRefresher(null, this.$tab, this.$timeSought, this.$worker, this.$soughtJob, this.context);
        Y5.z.u(this.$scope, null, null, refresher, 3);
        return Unit.INSTANCE;
    }
}
