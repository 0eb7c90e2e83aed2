/*
 * A copper pipe whose constructor always passes class_5955.class_5811.field_28704 as the stage,
 * along with the given settings.
 */
package net.quaremex.powered.content.block.custom;

import net.minecraft.class_4970;
import net.minecraft.class_5955;

public class WaxedCopperPipeBlock extends CopperPipeBlock {
    public WaxedCopperPipeBlock(class_4970.class_2251 settings) {
        super(class_5955.class_5811.field_28704, settings);
    }
}
