/*
 * Builds and caches on first request the 24-by-24 "Filled.Shield" icon, assembling its outline as
 * an explicit list of path nodes instead of through a PathBuilder, then filling it with the
 * default solid color.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.PathClose;
import app.graphics.PathRelativeMoveTo;
import app.graphics.RelativeVerticalTo;
import app.graphics.VectorConstants;
import graphicslayer.Color2;
import graphicslayer.SolidColor;

import java.util.ArrayList;
import androidx.compose.ui.graphics.vector.PathNode;

public abstract class ShieldIcon {
	
	public static ImageVector shieldIcon=null;
	
	public static final ImageVector getShieldIcon() {
		if(shieldIcon!=null) return shieldIcon;
		ImageVectorBuilder builder = new ImageVectorBuilder(
				"Filled.Shield", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int fillType = VectorConstants.defaultFillType;
		SolidColor fill = new SolidColor(Color2.defaultFill);
		// 32 is only the starting capacity; ArrayList grows past it if more nodes are added.
		ArrayList listBuilder = new ArrayList<>(32);
		// Nodes are drawn in list order: MoveTo fixes the absolute start (12,1) and each relative
		// node offsets from the point reached before it.
		listBuilder.add(new PathNode.MoveTo(12.0f, 1.0f)); 
		listBuilder.add(new PathNode.RelativeMoveTo(3.0f, 5.0f)); 
		listBuilder.add(new RelativeVerticalTo(6.0f)); 
		listBuilder.add(new PathNode.CurveTo(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)); 
		listBuilder.add(new PathNode.CurveTo(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)); 
		listBuilder.add(new PathNode.HorizontalTo(5.0f)); 
		listBuilder.add(new PathRelativeMoveTo(-9.0f, -4.0f)); 
		listBuilder.add(PathClose.INSTANCE); 
		ImageVectorBuilder.addPath(builder, listBuilder, 0, fill);
		return shieldIcon = builder.build();
	}
    
}
