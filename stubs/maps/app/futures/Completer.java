package app.futures;

import remap.Real;

/** Name map: androidx.concurrent.futures.CallbackToFutureAdapter$Completer (sets the adapter's future). */
@Real("androidx.concurrent.futures.CallbackToFutureAdapter$Completer")
public final class Completer {
}
