/*
 * Restarts one of two stat displays with captured arguments: switchFlag 0 calls
 * RenewalReminderCardKt.StatPill, any other value calls ProfileDetailScreenKt.ProfileStatTile,
 * each given title, description, icon and modifier in that order.
 */
package app.ui.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.settings.ProfileDetailScreenKt;

public final class IconLabelLambda implements Function2 {
	public final int switchFlag;
    public final Modifier modifier;
    public final int changedFlags;
    public final String title;
    public final String description;
    public final ImageVector icon;

    /**
     * The last two parameters do not follow field order: i becomes changedFlags and i2 becomes
     * switchFlag.
     */
    public IconLabelLambda(String title, String description, ImageVector icon, Modifier modifier, int i, int i2) {
  	  this.switchFlag = i2;
  	  this.title  = title;
  	  this.description = description;
  	  this.icon = icon;
  	  this.modifier = modifier;
  	  this.changedFlags = i;
   }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
    	switch (this.switchFlag) {
        case 0:
        Composer c = (Composer)composer;
        ((Number)changedFlags).intValue();
        // The incoming flags are read and discarded; the call gets the captured flags with bit 0
        // ORed in, whose low two bits are then 1 or 3 and so never read as 2 under the (flags & 3)
        // == 2 skip test used in this package.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ImageVector composer1 = this.icon;
        Modifier modifier1 = this.modifier;
        RenewalReminderCardKt.StatPill(this.title, description, composer1, modifier1, c, updatedFlags);
        return Unit.INSTANCE;
     default:
        	Composer c1 = (Composer)composer;
            ((Number)changedFlags).intValue();
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            composer1 = this.icon;
            modifier1 = this.modifier;
            ProfileDetailScreenKt.ProfileStatTile(this.title, description, composer1, modifier1, c1, updatedFlags);
            return Unit.INSTANCE;
    }
  }
}
