/*
 * Turns a Location into a short place name by reverse geocoding with a Geocoder set to
 * Locale.SIMPLIFIED_CHINESE. It runs as a suspend block that finishes in one step. It asks for at
 * most one address and returns a String taken from it. It returns null when there is no address,
 * when no field can be used, or when any Throwable is raised along the way.
 */
package app.video;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LocationNameResolver extends SuspendLambda implements Function2 {
    /**
     * Set by create to the scope argument; invokeSuspend does not read it.
     */
    public Object scope;
    public final Context context;
    public final Location location;

    public LocationNameResolver(Context $context, Location $location, Continuation $completion) {
        super(2, $completion);
        this.context = $context;
        this.location = $location;
    }

    @Override
    public final Continuation create(Object scopeObj, Continuation $completion) {
        LocationNameResolver resolver = new LocationNameResolver(this.context, this.location, $completion);
        resolver.scope = scopeObj;
        return resolver;
    }

    @Override
    public final Object invoke(Object $1, Object $2) {
        return ((LocationNameResolver) create((CoroutineScope) $1, (Continuation) $2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        Location location = this.location;
        Object addressAreaOrNull;
        // Prefer the sub-locality, then the locality, then the admin area
        resolve: {
            try {
                // getFromLocation runs a lookup on the calling thread; a null list leaves address
                // null, and the result then falls through to null.
                List<Address> addresses = new Geocoder(context, Locale.SIMPLIFIED_CHINESE)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Address address;
                if (addresses != null) {
                    // Takes the Address that C5.n_2.E returns for the list.
                    address = C5.n_2.E(addresses);
                } else {
                    address = null;
                }
                String area;
                if (address != null) {
                    area = address.getSubLocality();
                    addressAreaOrNull = area;
                    if (addressAreaOrNull != null) {
                        // A sub-locality that V5.q_2.E accepts is treated as absent, so the
                        // locality is tried next.
                        if (V5.q_2.E(area)) {
                            addressAreaOrNull = null;
                        }
                        if (addressAreaOrNull != null) {
                            // Leaves the labeled block holding the sub-locality and skips the
                            // locality and admin-area steps.
                            break resolve;
                        }
                    }
                }
                if (address != null) {
                    area = address.getLocality();
                    addressAreaOrNull = area;
                    // Uses the same test as the sub-locality: a null locality, or one that
                    // V5.q_2.E accepts, becomes null.
                    if (addressAreaOrNull == null || V5.q_2.E(area)) {
                        addressAreaOrNull = null;
                    }
                } else {
                    addressAreaOrNull = null;
                }
                if (addressAreaOrNull == null) {
                    if (address != null) {
                        // The admin area is taken as returned, with no V5.q_2.E check, so it may
                        // be null.
                        addressAreaOrNull = address.getAdminArea();
                    } else {
                        addressAreaOrNull = null;
                    }
                }
            } catch (Throwable th) {
                // Every Throwable, including an IOException from the geocoder, is wrapped as a
                // Result failure instead of escaping.
                addressAreaOrNull = ResultKt.createFailure(th);
            }
        }
        // A failure maps to null, so callers get the same value for an error as for no name found.
        return !(addressAreaOrNull instanceof Result.Failure) ? addressAreaOrNull : null;
    }
}
