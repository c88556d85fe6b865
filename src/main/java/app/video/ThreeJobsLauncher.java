/*
 * Suspend block that starts three sibling coroutines on the scope it is invoked with. They animate
 * scale, alpha and slide-in on three stored g0.d_2 values, so the three run side by side rather
 * than one after another. It returns what the third Y5.z.u call returns, without waiting on any of
 * them.
 */
package app.video;

public final class ThreeJobsLauncher extends H5.j_2 implements O5.d_2 {
    /**
     * Set by create from its first argument, then read by invokeSuspend as a Y5.x_2. It stays null
     * on an instance built directly by the constructor.
     */
    public Object scope;
    public final g0.d_2 scaleAnimatable;
    public final g0.d_2 alphaAnimatable;
    public final g0.d_2 slideAnimatable;

    public ThreeJobsLauncher(g0.d_2 animatable, g0.d_2 animatable2, g0.d_2 animatable3, F5.d_2 continuation) {
        super(2, continuation);
        this.scaleAnimatable = animatable;
        this.alphaAnimatable = animatable2;
        this.slideAnimatable = animatable3;
    }

    @Override
    public final F5.d_2 create(Object object, F5.d_2 continuation) {
        // A fresh instance per invocation keeps each run's scope separate. The three animation
        // fields are handed to it by reference.
        ThreeJobsLauncher launcher = new ThreeJobsLauncher(this.scaleAnimatable, this.alphaAnimatable, this.slideAnimatable, continuation);
        launcher.scope = object;
        return launcher;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ThreeJobsLauncher) create((Y5.x_2) object, (F5.d_2) object2)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a.a_2.d(object);
        final Y5.x_2 coroutineScope = (Y5.x_2) this.scope;
        // Each lambda ignores its scope argument and passes only the continuation on, so every
        // animation runs as a child of the same coroutineScope.
        Y5.z.u(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> AnimateScaleKt.animateScale((androidx.compose.animation.core.Animatable) (Object) this.scaleAnimatable, (F5.Continuation) c), 3);
        Y5.z.u(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> AnimateAlphaKt.animateAlpha((androidx.compose.animation.core.Animatable) (Object) this.alphaAnimatable, (F5.Continuation) c), 3);
        return Y5.z.u(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> new SlideInAnimation((androidx.compose.animation.core.Animatable) (Object) this.slideAnimatable).slideIn((F5.Continuation) c), 3);
    }
}
