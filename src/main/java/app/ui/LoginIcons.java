/*
 * Holds two lazily filled statics. getLoginIcon builds a filled 24x24 login vector once, caches it
 * and returns the cached copy afterwards. getSharedInstance looks up a FirelogClient in a kind-0
 * InstanceMapFactory, created on its first call, using a new FirelogOptions as the key.
 */
package app.ui;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import app.pathutil.KeyUtils;
import app.vectorpath.PathBuilder;

import graphicslayer.Color2;
import graphicslayer.SolidColor;

public abstract class LoginIcons {
    /**
     * Assigned inside getSharedInstance while the class lock is held, and then reused by every
     * later call.
     */
    public static InstanceMapFactory instanceMap;
    public static ImageVector cachedIcon;

    public static final ImageVector getLoginIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Login", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int blendMode = VectorConstants.DefaultTintBlendMode;
        SolidColor solidColor = new SolidColor(Color2.Black);
        // The commands below continue from the current point that the builder returned by
        // KeyUtils.ellipsePath leaves, so every relative segment depends on it.
        PathBuilder pathBuilderEllipsePath = KeyUtils.ellipsePath(11.0f, 7.0f, 9.6f, 8.4f);
        pathBuilderEllipsePath.lineToRelative(2.6f, 2.6f);
        pathBuilderEllipsePath.horizontalLineTo(2.0f);
        pathBuilderEllipsePath.verticalLineTo(2.0f);
        pathBuilderEllipsePath.horizontalLineToRelative(10.2f);
        pathBuilderEllipsePath.lineToRelative(-2.6f, 2.6f);
        pathBuilderEllipsePath.lineTo(11.0f, 17.0f);
        KeyUtils.addArcSegment(pathBuilderEllipsePath, 5.0f, -5.0f, 11.0f, 7.0f);
        KeyUtils.addCurveSegment(pathBuilderEllipsePath, 20.0f, 19.0f, -8.0f, 2.0f);
        pathBuilderEllipsePath.horizontalLineToRelative(8.0f);
        pathBuilderEllipsePath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilderEllipsePath.verticalLineToRelative(5.0f);
        pathBuilderEllipsePath.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilderEllipsePath.horizontalLineToRelative(-8.0f);
        pathBuilderEllipsePath.verticalLineTo(2.0f);
        pathBuilderEllipsePath.horizontalLineToRelative(8.0f);
        pathBuilderEllipsePath.verticalLineToRelative(19.0f);
        pathBuilderEllipsePath.close();
        // All segments form one path filled with solid black, added before build so the cached
        // vector includes it.
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilderEllipsePath.nodes, 0, solidColor);
        ImageVector imageVectorBuild = imageVectorBuilder.build();
        cachedIcon = imageVectorBuild;
        return imageVectorBuild;
    }

    /**
     * A static synchronized method locks LoginIcons.class, the same monitor the inner block uses,
     * so that block re-enters a lock already held.
     */
    public static synchronized FirelogClient getSharedInstance() {
        // Both required option flags are set, so the error branch below is not reached
        byte setFlags = (byte) ((byte) 1 | 2);
        if (setFlags == 3) {
            FirelogOptions firelogOptions = new FirelogOptions();
            FirelogClient firelogClient;
            synchronized (LoginIcons.class) {
                // Created only when absent, under the lock, so two callers here cannot each build
                // a separate factory.
                if (instanceMap == null) {
                    instanceMap = new InstanceMapFactory(0);
                }
                // The key is a new FirelogOptions on every call, so whether an earlier client is
                // returned depends on how FirelogOptions defines equality.
                firelogClient = (FirelogClient) instanceMap.get(firelogOptions);
            }
            return firelogClient;
        }
        // The message names each missing flag after a space. For example, setFlags 1 skips the
        // first append and adds " firelogEventType", giving "Missing required properties:
        // firelogEventType".
        StringBuilder builder = new StringBuilder();
        if ((setFlags & 1) == 0) {
            builder.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            builder.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }
}
