package S0;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.ComposerImpl (app.navigation.NavContentLambda's name for it):
 * the members of o_2 and those of app.snapshot.ComposerImpl, whose values app.ui2.CaptchaUtils takes.
 */
@Real("androidx.compose.runtime.ComposerImpl")
public abstract class ComposerImpl extends app.snapshot.ComposerImpl implements Composer {
}
