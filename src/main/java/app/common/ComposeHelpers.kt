package app.common

/**
 * The shrunk composer steps that app/video/VideoComposables.kt calls by name (written from its calls, the same steps
 * that its other nodes and groups spell out inline).
 */
object ComposeHelpers {
    /** The else-branch of a remembered mutableIntStateOf-like holder: a new state of [initial], stored as the group's value. */
    fun rememberIntState(initial: Int, composer: S0.t_2): Any? {
        val state = S0.i_2.C(initial)
        composer.n0(state)
        return state
    }

    /** Ends the open replace group, starts the next one under [key] and reads its remembered value. */
    fun nextGroupValue(key: Int, composer: S0.t_2): Any? {
        composer.t()
        composer.c0(key)
        return composer.Q()
    }

    /** Starts a layout node; returns the node's constructor for createNode. */
    fun startNode(companion: Any?, composer: S0.t_2): G1.f_2 {
        composer.g0()
        return G1.g_2.b
    }

    /** Sets a box's measure policy and composition locals on the new node; returns the key hash for [finishNode]. */
    fun setBoxNode(composer: S0.t_2, policy: Any?, localsComposer: S0.t_2, locals: Any?, hash: Int): Int {
        S0.i_2.K(G1.g_2.f, composer, policy)
        S0.i_2.K(G1.g_2.e, localsComposer, locals)
        return hash
    }

    /** The same for a column. */
    fun setColumnNode(composer: S0.t_2, policy: Any?, localsComposer: S0.t_2, locals: Any?, hash: Int): Int =
        setBoxNode(composer, policy, localsComposer, locals, hash)

    /** The same for a row. */
    fun setRowNode(composer: S0.t_2, policy: Any?, localsComposer: S0.t_2, locals: Any?, hash: Int): Int =
        setBoxNode(composer, policy, localsComposer, locals, hash)

    /** Sets the key hash, runs the node-created step and sets the modifier. */
    fun finishNode(composer: S0.t_2, hash: Int, hashComposer: S0.t_2, stepComposer: S0.t_2, modifier: Any?) {
        S0.i_2.x(composer, hash, G1.g_2.g)
        S0.i_2.G(hashComposer, G1.g_2.h)
        S0.i_2.K(G1.g_2.d, stepComposer, modifier)
    }
}
